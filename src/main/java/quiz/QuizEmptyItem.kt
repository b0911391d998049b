package quiz

import app.adapter.BindingItem
import app.quiz.binding.SummaryCardBinding
import android.view.View
import com.pl.barcelona.R
import com.xwray.groupie.Item

class QuizEmptyItem : BindingItem<SummaryCardBinding>() {
    override fun getLayout(): Int = R.layout.summary_card

    override fun bindView(viewBinding: SummaryCardBinding, position: Int) {
    }

    override fun createBinding(view: View) = SummaryCardBinding.bind(view)

    /**
     * The empty card carries no data, so any two count as the same item when diffing.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is QuizEmptyItem
    }
}
