/*
 * Shows a fixed layout with nothing to bind, so bindView only casts.
 */
package quiz

import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.quiz.binding.QuestionClosedBinding
import android.view.View
import com.pl.barcelona.R
import com.xwray.groupie.Item

class QuizSpacerItem : BindingItem() {
    override fun getLayout(): Int = R.layout.question_closed

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as QuestionClosedBinding
    }

    override fun createBinding(view: View) = QuestionClosedBinding.bind(view)

    /**
     * Matched by type alone, so any two instances are the same item in a diff.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is QuizSpacerItem
    }
}
