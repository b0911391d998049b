/*
 * Shows the summary card layout as a fixed view; there is no data to bind, so bindView only casts.
 */
package quiz

import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.quiz.binding.SummaryCardBinding
import android.view.View
import com.pl.barcelona.R
import com.xwray.groupie.Item

class QuizEmptyItem : BindingItem() {
    override fun getLayout(): Int = R.layout.summary_card

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as SummaryCardBinding
    }

    override fun createBinding(view: View) = SummaryCardBinding.bind(view)

    /**
     * Any two instances count as the same item in a list diff.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is QuizEmptyItem
    }
}
