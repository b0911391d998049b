/*
 * Static caption row built from caption_card, with no data to bind; the layout alone sets what it
 * shows.
 */
package selnorix

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.ui.binding.CaptionCardBinding
import com.pl.barcelona.R
import com.xwray.groupie.Item

class SelnoRixHeaderItem : BindingItem() {

    override fun createBinding(view: View) = CaptionCardBinding.bind(view)

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as CaptionCardBinding
    }

    override fun getLayout(): Int = R.layout.caption_card

    /**
     * Every instance matches every other one, as the class holds no fields.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is SelnoRixHeaderItem
}
