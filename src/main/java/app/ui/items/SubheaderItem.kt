/*
 * Subheader row with its own layout that fills a view also named headerTxt. A titleColor resource
 * is applied only when given.
 */
package app.ui.items

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.groupie.holder.ContainerViewHolder
import app.groupie.holder.ContainerViewHolderFactory
import com.pl.barcelona.R

data class SubheaderItem(private val title: String, private val titleColor: Int? = null) : ContainerViewHolderFactory() {

    override fun getLayout(): Int = R.layout.item_subheader

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {
            findViewById<TextView>(R.id.headerTxt).apply {
                text = title
                titleColor?.let { setTextColor(ContextCompat.getColor(this@with.context, it)) }
            }
        }
    }
}
