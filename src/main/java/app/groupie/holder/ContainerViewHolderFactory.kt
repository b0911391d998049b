package app.groupie.holder

import android.view.View
import com.xwray.groupie.i_2

abstract class ContainerViewHolderFactory : i_2<ContainerViewHolder>() {
    /**
     * Every item built on this factory gets a ContainerViewHolder.
     */
    override fun createViewHolder(itemView: View): ContainerViewHolder {
        return ContainerViewHolder(
            itemView
        )
    }
}
