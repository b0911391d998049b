/*
 * Placeholder row that only inflates its layout; bind does nothing, and any two placeholders count
 * as the same item.
 */
package app.ui.items

import app.groupie.holder.ContainerViewHolder
import app.groupie.holder.ContainerViewHolderFactory
import com.pl.barcelona.R
import com.xwray.groupie.Item

class PlaceholderItem : ContainerViewHolderFactory() {
    override fun getLayout(): Int {
        return R.layout.item_placeholder
    }

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is PlaceholderItem
    }
}
