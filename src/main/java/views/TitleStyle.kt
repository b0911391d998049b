package views

import android.graphics.Typeface
import android.widget.TextView

/** Shows the text as a screen title: the view's typeface in bold. */
fun TextView.styleAsTitle() {
    setTypeface(typeface, Typeface.BOLD)
}
