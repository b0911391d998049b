/*
 * Shows the caption_closed_card layout as a fixed card with no data bound.
 */
package app.teldator.items

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import com.pl.barcelona.teldator.R
import com.pl.barcelona.teldator.databinding.CaptionClosedCardBinding
import com.xwray.groupie.Item

class TeldaTorStaticItem : BindingItem() {

    override fun bindView(viewBinding: ViewBinding, position: Int) {
    }

    override fun getLayout(): Int = R.layout.caption_closed_card

    override fun createBinding(view: View): ViewBinding = CaptionClosedCardBinding.bind(view)


    /**
     * All instances count as the same entry. Identity equality, since this is not a data class,
     * then decides whether content changed.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is app.teldator.items.TeldaTorStaticItem
}
