/*
 * Header row that shows a main line of gradient text and an optional subheader over a background
 * colour. Its id is derived from the header text.
 */
package app.ui.items

import androidx.core.content.ContextCompat
import app.groupie.holder.ContainerViewHolder
import app.groupie.holder.ContainerViewHolderFactory
import android.widget.LinearLayout
import android.view.View
import com.pl.barcelona.R
import com.pl.barcelona.core.views.GradientTextView
import com.pl.barcelona.core.extensions.setGoneIf

data class GradientHeaderItem(
    private val gradientHeader: String,
    private val gradientSubheader: String? = null,
    private val backgroundColor:Int = android.R.color.white
) : ContainerViewHolderFactory() {

    override fun getLayout(): Int = R.layout.item_gradient_header

    /**
     * Headers with the same text share an id even when their subheader or colour differs.
     */
    override fun getId(): kotlin.Long = gradientHeader.hashCode().toLong()

    override fun bind(viewHolder: ContainerViewHolder, position: kotlin.Int) {
        with(viewHolder.itemView) {
            findViewById<GradientTextView>(R.id.setGradientHeaderTxt).text = gradientHeader
            // The subheader text is set even when null, and the view is then hidden. A non-null
            // subheader makes it visible again on a recycled row.
            findViewById<GradientTextView>(R.id.setGradientSubheaderTxt).text = gradientSubheader
            findViewById<View>(R.id.setGradientSubheaderTxt).setGoneIf(gradientSubheader == null)
            // backgroundColor is a colour resource id, not a colour value; it is resolved through
            // the context and defaults to white.
            findViewById<LinearLayout>(R.id.gradientHeaderHolder).setBackgroundColor(
                ContextCompat.getColor(context, backgroundColor)
            )
        }
    }

}
