/*
 * A list row that shows one date string, split into a day part and a month part.
 */
package app.news.items

import android.view.View
import app.adapter.BindingItem
import androidx.viewbinding.ViewBinding
import com.pl.barcelona.R
import layoutbinding.DateTitleItemBinding

class DateTitleItem(val date: String) : BindingItem() {

    override fun createBinding(view: View): ViewBinding {
        return  DateTitleItemBinding.bind(view)
    }

    override fun getLayout(): Int {
        return R.layout.date_title_item
    }

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as DateTitleItemBinding
        // Text before the first space becomes the day and the rest becomes the month, so "A B C"
        // gives "A" and "B C"; with no space, both views show the whole string.
        viewBinding.newsListingTitleDay.text = date.substringBefore(" ")
        viewBinding.newsListingTitleMonth.text = date.substringAfter(" ")

    }
    override fun getId() = date.hashCode().toLong()

}
