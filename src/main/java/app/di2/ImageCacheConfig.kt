/*
 * Keeps one insertion-ordered map used in two ways. Preload Disposables are grouped in lists keyed
 * by their PreloadListener, and ViewModel initializers are keyed by their KClass. buildFactory
 * turns the stored values into a ViewModelProvider.Factory.
 */
package app.di2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.ViewModelInitializer
import coil.request.Disposable
import coil.request.Parameters
import video.preload.PreloadListener
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class ImageCacheConfig {

    private val entries: LinkedHashMap<Any, Any>

    /**
     * Both variant branches start with an empty map.
     */
    constructor(variant: Int) {
        when (variant) {
            1 -> {
                entries = LinkedHashMap()
            }
            else -> {
                entries = LinkedHashMap()
            }
        }
    }

    constructor(options: Parameters) {
        // Copies the request Parameters' values into the map.
        entries = LinkedHashMap(options.values() as Map<Any, Any>)
    }

    /** The preload requests by their listener (the owner that started them). */
    @Suppress("UNCHECKED_CAST")
    internal val requestsByOwner get() = entries as MutableMap<Any, MutableList<Disposable>>

    fun addDisposable(tag: PreloadListener, disposable: Disposable?) {
        synchronized(entries) {
            // The first add for a tag creates its list. Null disposables are stored as they are.
            val list = entries.getOrPut(tag) { ArrayList<Any>() } as MutableList<Any?>
            list.add(disposable)
        }
    }

    fun <T : ViewModel> registerInitializer(
        clazz: KClass<T>,
        initializer: CreationExtras.() -> T,
    ) {
        // A second registration for the same class fails with IllegalArgumentException.
        require(!entries.containsKey(clazz)) {
            "A `initializer` with the same `clazz` has already been added: ${clazz.qualifiedName}."
        }
        entries[clazz] = ViewModelInitializer(clazz, initializer)
    }

    /**
     * Does nothing when the tag has no list. A list emptied here stays in the map.
     */
    fun removeDisposable(tag: PreloadListener, disposable: Disposable) {
        synchronized(entries) {
            (entries[tag] as MutableList<Any>?)?.remove(disposable)
        }
    }

    fun buildFactory(): ViewModelProvider.Factory {
        // The factory uses the initializers present at this call, and later registrations do not
        // reach it.
        val initializers = entries.values as Collection<ViewModelInitializer<*>>
        return ViewModelProvider.Factory.from(*initializers.toTypedArray())
    }
}
