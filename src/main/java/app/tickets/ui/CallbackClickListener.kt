/*
 * Forwards every click to the stored callback; kind and the clicked view are ignored.
 */
package app.tickets.ui

import android.view.View

@Suppress("unused")
class CallbackClickListener(
    val callback: () -> Unit,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        callback.invoke()
    }
}
