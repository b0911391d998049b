package snackbar

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** A snackbar whose whole bar is its action: a tap on it runs the listener. */
class ClickSnackbar private constructor(private val snackbar: Snackbar) {

    fun setAction(listener: View.OnClickListener) {
        snackbar.view.setOnClickListener(listener)
    }

    fun show() {
        snackbar.show()
    }

    companion object {
        fun make(view: View, text: CharSequence, duration: Int) = ClickSnackbar(Snackbar.make(view, text, duration))
    }
}
