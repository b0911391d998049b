/*
 * Progress row that only inflates its layout and binds nothing; any two count as the same item.
 */
package app.ui.items

import app.groupie.holder.ContainerViewHolder
import app.groupie.holder.ContainerViewHolderFactory
import com.pl.barcelona.R
import com.xwray.groupie.Item

class ProgressItem : ContainerViewHolderFactory() {

    override fun getLayout(): Int {
        return R.layout.item_progress
    }

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ProgressItem
    }
}
