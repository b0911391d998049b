/*
 * Base item whose every subclass gets a ContainerViewHolder wrapping the inflated item view.
 */
package app.groupie.holder

import android.view.View
import com.xwray.groupie.Item

abstract class ContainerViewHolderFactory : Item<ContainerViewHolder>() {
    override fun createViewHolder(itemView: View): ContainerViewHolder {
        return ContainerViewHolder(
            itemView
        )
    }
}
