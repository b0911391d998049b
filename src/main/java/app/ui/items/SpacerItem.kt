/*
 * Spacer row that binds nothing and only picks a layout from variant.
 */
package app.ui.items

import app.groupie.holder.ContainerViewHolder
import app.groupie.holder.ContainerViewHolderFactory
import com.pl.barcelona.R

class SpacerItem(
    private val variant: Int
) : ContainerViewHolderFactory() {

    override fun getLayout(): Int {
        // Only 0 gives the plain spacer; any other value, such as 1 or -1, gives the tab-bar
        // spacer.
        return when (variant) {
            0 -> R.layout.item_spacer
            else -> R.layout.item_spacer_tabbar
        }
    }

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {}
}
