/*
 * Shows a question's text with a counter built from its number and the total question count.
 */
package quiz

import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.quiz.binding.QuestionNumberBinding
import android.view.View
import com.pl.barcelona.R

data class QuizQuestionTitleItem(
    private val question: String,
    private val questionNumber: Int,
    private val totalQuestionCount: Int
) : BindingItem() {
    override fun getLayout(): Int = R.layout.question_number

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as QuestionNumberBinding
        viewBinding.questionTitle.text = question
        // The questionNumber string resource takes questionNumber and then totalQuestionCount as
        // its format arguments.
        viewBinding.questionNumberText.text =
            viewBinding.root.context.getString(R.string.questionNumber, questionNumber, totalQuestionCount)
    }

    override fun getSpanSize(spanCount: Int, position: Int) = 2

    /**
     * The id is the hash of the question text, so two questions with the same text share one id.
     */
    override fun getId(): Long = question.hashCode().toLong()

    override fun createBinding(view: View) = QuestionNumberBinding.bind(view)
}
