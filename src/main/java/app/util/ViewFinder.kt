/*
 * Thin static wrappers over the AndroidX helpers, callable from Java through JvmStatic, that find
 * a child view by id and read typed parcelable or serializable values from a bundle.
 */
package app.util

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBindings
import java.io.Serializable

/**
 * View lookups and typed bundle reads for the search screens.
 */
object ViewFinder {
    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun <T> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? = BundleCompat.getParcelable(bundle, key, clazz)

    @JvmStatic
    fun <T : Serializable> getSerializableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? = BundleCompat.getSerializable(bundle, key, clazz)
}
