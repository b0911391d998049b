/*
 * Shows the take-part card for an open prediction. A tap anywhere on the card calls
 * takePartNowClick with the promo id converted to a String.
 */
package app.teldator.items

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.model.MatchEntity
import com.pl.barcelona.teldator.R
import com.pl.barcelona.teldator.databinding.TakePartCardBinding
import com.xwray.groupie.Item
import promo.data.PromoEntity

data class TeldaTorOpenItem(
    val promo: PromoEntity,
    val match: MatchEntity,
    val takePartNowClick: (String) -> Unit
) : BindingItem() {

    override fun bindView(viewBinding: ViewBinding, position: Int) {

        val binding = viewBinding as TakePartCardBinding
        // The listener is reattached on every bind, so a recycled card always reports the promo of
        // the item currently bound to it.
        binding.root.setOnClickListener {
            takePartNowClick.invoke(promo.id.toString())
        }
    }

    override fun getLayout(): Int = R.layout.take_part_card

    override fun createBinding(view: View): ViewBinding = TakePartCardBinding.bind(view)

    /**
     * Every instance of this type is treated as the same list entry. Data-class equality, which
     * also compares the click lambda by reference, decides whether content changed.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is app.teldator.items.TeldaTorOpenItem
}
