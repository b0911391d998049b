package extensions

import android.widget.TextView
import androidx.annotation.FontRes
import ui.ViewUtils

/**
 * Sets the last [length] characters before [end] (the text's length) in the font [font], e.g. the
 * name at the end of "Honours of %s".
 */
fun TextView.applyMediumSpan(@FontRes font: Int, end: Int, length: Int) = ViewUtils.applyStyle(this, font, end - length, 0)
