/*
 * Row for a joinable match: it shows take_part_card and passes its match to the caller's callback
 * when the card is tapped.
 */
package selnorix

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.model.MatchEntity
import app.ui.binding.TakePartCardBinding
import com.pl.barcelona.R
import com.xwray.groupie.Item

data class SelnoRixOpenItem(
    val match: MatchEntity,
    val takePartNowClick: (MatchEntity) -> Unit,
) : BindingItem() {

    override fun createBinding(view: View) = TakePartCardBinding.bind(view)

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as TakePartCardBinding
        // This is set on each bind, so a recycled view reports this row's match and not the
        // previous row's.
        viewBinding.root.setOnClickListener {
            takePartNowClick(
                match
            )
        }
    }

    override fun getLayout(): Int = R.layout.take_part_card

    override fun isSameAs(other: Item<*>): Boolean = other is SelnoRixOpenItem

}
