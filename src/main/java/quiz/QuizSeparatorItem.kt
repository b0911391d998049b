/*
 * Shows a fixed layout with no data to bind, so bindView only casts the binding.
 */
package quiz

import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.quiz.binding.QuestionYouDidNotParticipateBinding
import android.view.View
import com.pl.barcelona.R
import com.xwray.groupie.Item

class QuizSeparatorItem : BindingItem() {
    override fun getLayout(): Int = R.layout.question_you_did_not_participate

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as QuestionYouDidNotParticipateBinding
    }

    override fun createBinding(view: View) = QuestionYouDidNotParticipateBinding.bind(view)

    /**
     * Every instance matches any other, so a list diff keeps the existing row in place.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is QuizSeparatorItem
    }
}
