/*
 * Draws one text answer of a question as a full-width card with a letter badge, and inverts its
 * colours when the answer is selected. The item's id is the answer id.
 */
package quiz

import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.quiz.binding.AnswerBinding
import android.view.View
import com.pl.barcelona.R
import com.pl.barcelona.domain.quiz.AnswerEntity
import androidx.core.content.ContextCompat

data class QuizAnswerItem(
    private val answerEntity: AnswerEntity,
    private val answerNumber: Int,
    private val selected: Boolean
) : BindingItem() {
    override fun getLayout(): Int = R.layout.answer

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as AnswerBinding
        with(viewBinding.root) {
            when {
                // Each branch sets all three colours, so a recycled card never keeps the other
                // state's look.
                selected -> {
                    viewBinding.answerCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.buttonColor))
                    viewBinding.questionLetter.setBackgroundResource(R.drawable.circle_white)
                    viewBinding.answer.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                else -> {
                    viewBinding.answerCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
                    viewBinding.questionLetter.setBackgroundResource(R.drawable.circle_border_accent)
                    viewBinding.answer.setTextColor(ContextCompat.getColor(context, R.color.buttonColor))
                }
            }
        }

        // answerNumber is a zero-based index into A to Z, so 0 shows A and 2 shows C; a value
        // below 0 or above 25 throws IndexOutOfBoundsException.
        viewBinding.questionLetter.text = LETTERS[answerNumber].toString()
        viewBinding.answer.text = answerEntity.answer
    }

    override fun getId(): Long = answerEntity.answerId

    override fun createBinding(view: View) = AnswerBinding.bind(view)

    /**
     * Always spans 2, whatever spanCount the grid passes in.
     */
    override fun getSpanSize(spanCount: Int, position: Int) = 2

    companion object {
        // Letter shown in front of each answer, picked by the answer's position
        private val LETTERS = ('A'..'Z').toList()
    }
}
