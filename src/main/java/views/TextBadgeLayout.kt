/*
 * Base FrameLayout for video badges. It offers a static binder that shows a category label from
 * content tags and a formatter that turns view counts into short, rounded-down strings.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.pl.barcelona.R
import com.drametor.entities.content.generic.ContentTag
import kotlin.math.floor
import util.category.label
import viewutils.gone
import viewutils.visible

abstract class TextBadgeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = DEFAULT_VALUE) : FrameLayout(context, attrs, defStyle) {
    companion object {
        const val DEFAULT_VALUE = 0

        /** Shows the label of the first tag that maps to a string resource, or hides the view. */
        @JvmStatic
        fun bindCategoryLabel(videoCategory: TextView, tags: List<ContentTag>?) {
            // A label of -1 is treated as none, so the first tag that has a resource wins, and
            // null or unmatched tags hide the view.
            val labelRes = tags?.firstNotNullOfOrNull { tag -> label(tag.label).takeIf { it != -1 } } ?: -1
            if (labelRes != -1) {
                videoCategory.visible()
                videoCategory.setText(labelRes)
            } else {
                videoCategory.gone()
            }
        }
    }

    /**
     * Counts round down: 1500 gives 1 and 7000 gives 5, each with the thousands suffix. 45678
     * gives floor(4.5678)*10 = 40 thousands. 2345678 gives floor(23.45678)/10 = 2.3 millions in
     * the default locale. Counts under 1000 give an empty string.
     */
    fun formatViewCount(views: Long): String {
        return when {
            views < 1000 -> ""
            views in 1000..1999 -> "1" + context.getString(R.string.video_thousands)
            views in 2000..4999 -> "2" + context.getString(R.string.video_thousands)
            views in 5000..9999 -> "5" + context.getString(R.string.video_thousands)
            views in 10000..999999 -> "${floor(views.toDouble() / 10000).toInt() * 10}${context.getString(R.string.video_thousands)}"
            else -> "${"%.1f".format(floor(views.toDouble() / 100000) / 10)}${context.getString(R.string.video_millions)}"
        }
    }

}
