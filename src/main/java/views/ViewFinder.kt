package views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up the bound views of a layout's root by id, for the binding classes.
 */
object ViewFinder {
    @JvmStatic
    fun findView(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById(rootView, id)
}
