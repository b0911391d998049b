/*
 * Shows the match_card layout for a match whose prediction is closed, holding a promo and a match
 * but binding no data into the view.
 */
package app.teldator.items

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.model.MatchEntity
import com.pl.barcelona.teldator.R
import com.pl.barcelona.teldator.databinding.MatchCardBinding
import com.xwray.groupie.Item
import promo.data.PromoEntity

data class TeldaTorClosedNoPredictionItem(
    val promo: PromoEntity,
    val match: MatchEntity,
) : BindingItem() {

    /**
     * Nothing is bound, so the card shows only what its layout defines.
     */
    override fun bindView(viewBinding: ViewBinding, position: Int) {
    }

    override fun getLayout(): Int = R.layout.match_card

    override fun createBinding(view: View): ViewBinding = MatchCardBinding.bind(view)

    /**
     * Any two items of this type count as the same entry whatever their promo and match. Whether a
     * redraw is needed is then decided by data-class equality on promo and match.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is app.teldator.items.TeldaTorClosedNoPredictionItem
}
