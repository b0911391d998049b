package ui

import android.text.SpannableString
import android.text.style.TypefaceSpan
import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.Toolbar
import androidx.core.content.res.ResourcesCompat

/**
 * Visibility and text style helpers of the classic views.
 */
object ViewUtils {

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /**
     * Sets the text from start to its end in the given font; a font that cannot be loaded leaves
     * the text as it is.
     */
    @JvmStatic
    fun applyStyle(textView: TextView, fontRes: Int, start: Int, flags: Int) {
        val typeface = ResourcesCompat.getFont(textView.context, fontRes) ?: return
        val text = SpannableString(textView.text)
        text.setSpan(TypefaceSpan(typeface), start, text.length, flags)
        textView.text = text
    }

    /** A screen toolbar on white, as the status bar that the screens set above it. */
    @JvmStatic
    fun styleToolbar(toolbar: Toolbar) {
        toolbar.setBackgroundColor(Color.WHITE)
    }
}
