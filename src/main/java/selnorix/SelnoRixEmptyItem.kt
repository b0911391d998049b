/*
 * Static list row that shows closed_card; binding only casts the view binding, so the card shows
 * what its layout defines.
 */
package selnorix

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.ui.binding.ClosedCardBinding
import com.pl.barcelona.R
import com.xwray.groupie.Item

class SelnoRixEmptyItem : BindingItem() {

    override fun createBinding(view: View) = ClosedCardBinding.bind(view)

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as ClosedCardBinding
    }

    override fun getLayout(): Int = R.layout.closed_card

    /**
     * Any two instances count as the same row.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is SelnoRixEmptyItem

}
