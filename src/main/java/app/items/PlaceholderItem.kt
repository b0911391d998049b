/*
 * Shows a fixed placeholder layout that has no data to bind.
 */
package app.items

import app.groupie.holder.ContainerViewHolder
import app.groupie.holder.ContainerViewHolderFactory
import com.pl.barcelona.R

class PlaceholderItem : ContainerViewHolderFactory() {
    /**
     * Binding does nothing, so the layout appears exactly as inflated.
     */
    override fun bind(
        viewHolder: ContainerViewHolder,
        position: Int,
    ) {}

    override fun getLayout() = R.layout.item_placeholder
}
