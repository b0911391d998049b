/*
 * Provides a serial descriptor whose kind is always PlaceholderSpec, built on the plugin-generated
 * base with no generated serializer. Element descriptors come lazily from
 * ElementDescriptorsFactory on the first lookup. Equality, hashing and string form all rest on the
 * serial name plus helper traversals of this descriptor.
 */
package app.serialization

import app.spec.ChildViewIterator
import app.spec.IterableWrapper
import app.spec.PlaceholderSpec
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The index argument is passed to the base as its element count.
 */
class EnumSerialDescriptor(name: String, index: Int) :
    PluginGeneratedSerialDescriptor(name, null, index) {
    override val kind: SerialKind
        get() = PlaceholderSpec

    private val elementDescriptors: Lazy<Array<SerialDescriptor>> =
        lazy(ElementDescriptorsFactory(index, name, this))

    /**
     * The first call runs the factory, and later calls reuse the same array.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        elementDescriptors.value[index]

    // Descriptors are equal when kind, serial name and element names match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is SerialDescriptor) return false
        // Any descriptor of another kind is unequal, even when its names match.
        if (other.kind !== PlaceholderSpec) return false
        if (serialName != other.serialName) return false
        if (elementNameSet(this) != elementNameSet(other)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = serialName.hashCode()
        // The fold starts at 1. For items a and b it gives 31*(31*1+hash(a))+hash(b), and a null
        // item adds 0.
        result = 31 * result + ChildViewIterator(this).asSequence().fold(1) { hash, key ->
            31 * hash + (key?.hashCode() ?: 0)
        }
        return result
    }

    override fun toString(): String =
        IterableWrapper(this, 0).joinToString(", ", "$serialName(", ")")
}
