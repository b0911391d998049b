/*
 * Divider row that only inflates its layout and binds nothing; any two dividers count as the same
 * item.
 */
package app.ui.items

import app.groupie.holder.ContainerViewHolder
import app.groupie.holder.ContainerViewHolderFactory
import com.pl.barcelona.R
import com.xwray.groupie.Item

class DividerItem : ContainerViewHolderFactory() {
    override fun getLayout(): Int {
        return R.layout.item_divider
    }

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is DividerItem
    }
}
