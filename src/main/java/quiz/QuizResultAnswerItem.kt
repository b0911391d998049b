/*
 * Shows one reviewed answer in the results: the question, the answer given and its question
 * number, plus a background colour and icon chosen by whether it was correct.
 */
package quiz

import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.quiz.binding.AnswerCardBinding
import android.view.View
import com.pl.barcelona.R

data class QuizResultAnswerItem(
    private val questionNumber: Int,
    private val question: String,
    private val answer: String,
    private val isCorrect: Boolean
) : BindingItem() {

    override fun getLayout(): Int = R.layout.answer_card

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as AnswerCardBinding
        with(viewBinding) {
            questionText.text = question
            answerText.text = answer
            // Only the question number is passed to this format string.
            answerNumber.text = root.context.getString(R.string.questionNumber_answerCardResult, questionNumber)

            // Both branches set the background and the icon, so a recycled card from the opposite
            // outcome is fully overwritten.
            when {
                isCorrect -> {
                    answerBackgroundImage.setBackgroundResource(R.color.answer_card_result_background_correct)
                    answerResultIcon.setImageResource(R.drawable.ic_generic_correct)
                }
                else -> {
                    answerBackgroundImage.setBackgroundResource(R.color.answer_card_result_background_wrong)
                    answerResultIcon.setImageResource(R.drawable.ic_generic_wrong)
                }
            }
        }
    }

    override fun createBinding(view: View) = AnswerCardBinding.bind(view)
}
