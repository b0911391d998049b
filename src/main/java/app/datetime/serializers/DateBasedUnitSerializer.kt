/*
 * Serializes and deserializes any date-based DateTimeUnit by handing the work to a sealed-class
 * serializer that lists the day-based and month-based units and their serializers. Both lookups
 * and the descriptor come from that one delegate, so supporting another subclass means extending
 * its two tables. The Suppress lets this file use library members that are not normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datetime.serializers

import kotlinx.datetime.DateTimeUnit
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.reflect.KClass
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.datetime.serializers.DayBasedDateTimeUnitSerializer
import kotlinx.datetime.serializers.MonthBasedDateTimeUnitSerializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object DateBasedUnitSerializer : AbstractPolymorphicSerializer<DateTimeUnit.DateBased>() {
    /**
     * The class and serializer arrays are matched by position, so DayBased pairs with the day
     * serializer; reordering one array without the other mismatches them.
     */
    private val sealed = SealedClassSerializer(
        "kotlinx.datetime.DateTimeUnit.DateBased",
        DateTimeUnit.DateBased::class,
        arrayOf(
            DateTimeUnit.DayBased::class,
            DateTimeUnit.MonthBased::class,
        ),
        arrayOf(
            DayBasedDateTimeUnitSerializer,
            MonthBasedDateTimeUnitSerializer,
        ),
    )

    /**
     * Decoding picks the serializer by the class name read from the input.
     */
    override fun findPolymorphicSerializerOrNull(decoder: CompositeDecoder, klassName: String?): DeserializationStrategy<DateTimeUnit.DateBased>? =
        sealed.findPolymorphicSerializerOrNull(decoder, klassName)

    override fun findPolymorphicSerializerOrNull(encoder: Encoder, value: DateTimeUnit.DateBased): SerializationStrategy<DateTimeUnit.DateBased>? =
        sealed.findPolymorphicSerializerOrNull(encoder, value)

    override val baseClass: KClass<DateTimeUnit.DateBased> = DateTimeUnit.DateBased::class

    override val descriptor: SerialDescriptor
        get() = sealed.descriptor
}
