/*
 * Row that fills an EmptyStateView with a title, message and text colour from resource ids. Every
 * id defaults to the generic empty-list look.
 */
package app.ui.items

import androidx.core.content.ContextCompat
import app.groupie.holder.ContainerViewHolder
import app.groupie.holder.ContainerViewHolderFactory
import com.pl.barcelona.R
import com.pl.barcelona.core.views.EmptyStateView
import com.xwray.groupie.Item

class EmptyStateItem(
    private val titleRes: Int = R.string.error_empty_list,
    private val messageRes: Int = R.string.error_empty_text,
    private val colorRes: Int = R.color.transparent_black_50,
    private val animated: Boolean = true
) : ContainerViewHolderFactory() {
    override fun getLayout(): Int = R.layout.item_empty_state

    override fun bind(viewHolder: ContainerViewHolder, position: Int) {
        with(viewHolder.itemView) {
            findViewById<EmptyStateView>(R.id.emptyStateView).apply {
                // Resources are resolved with the row's context at bind time, so the item holds
                // only ids.
                setEmptyTitle(this@with.context.getString(titleRes))
                setEmptyMessage(this@with.context.getString(messageRes))
                setTextColor(ContextCompat.getColor(this@with.context, colorRes))
                // When animated, the animation plays again on every bind.
                if (animated) {
                    playAnimation()
                }
            }
        }
    }

    override fun isSameAs(other: Item<*>): Boolean = other is EmptyStateItem
}
