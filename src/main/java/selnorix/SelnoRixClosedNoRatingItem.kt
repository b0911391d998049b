/*
 * Static list row that inflates not_participated_card and binds it through view binding without
 * changing any view, so the card shows what its layout defines.
 */
package selnorix

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.model.MatchEntity
import app.ui.binding.NotParticipatedCardBinding
import com.pl.barcelona.R
import com.xwray.groupie.Item
import promo.data.PromoEntity

data class SelnoRixClosedNoRatingItem(
    val promo: PromoEntity,
    val match: MatchEntity
) : BindingItem() {

    override fun createBinding(view: View): NotParticipatedCardBinding = NotParticipatedCardBinding.bind(view)

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        // The cast throws if the adapter passes a binding made for another layout.
        viewBinding as NotParticipatedCardBinding
    }

    override fun getLayout(): Int = R.layout.not_participated_card


    override fun isSameAs(other: Item<*>): Boolean = other is SelnoRixClosedNoRatingItem

}
