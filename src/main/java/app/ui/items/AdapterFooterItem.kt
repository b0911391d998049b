/*
 * Footer row that only picks a large or small layout and binds no data; any two footers count as
 * the same item.
 */
package app.ui.items

import app.groupie.holder.ContainerViewHolder
import app.groupie.holder.ContainerViewHolderFactory
import com.pl.barcelona.R
import com.xwray.groupie.Item

data class AdapterFooterItem(
        private val large: Boolean
) : ContainerViewHolderFactory() {

    override fun getLayout(): Int {
        return when (large) {
            true -> R.layout.item_footer_large
            false -> R.layout.item_footer_small
        }
    }

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {}

    /**
     * Data-class equality still compares large.
     */
    override fun isSameAs(other: Item<*>) = other is AdapterFooterItem
}
