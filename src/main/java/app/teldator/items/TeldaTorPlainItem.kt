/*
 * Shows the closed_card layout as a fixed card with no data bound.
 */
package app.teldator.items

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import com.pl.barcelona.teldator.R
import com.pl.barcelona.teldator.databinding.ClosedCardBinding
import com.xwray.groupie.Item

class TeldaTorPlainItem : BindingItem() {

    override fun bindView(viewBinding: ViewBinding, position: Int) {
    }

    override fun getLayout(): Int = R.layout.closed_card

    override fun createBinding(view: View): ViewBinding = ClosedCardBinding.bind(view)


    /**
     * All instances count as the same entry. As this is not a data class, its equality is
     * identity, so a new instance compares as changed content.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is app.teldator.items.TeldaTorPlainItem
}
