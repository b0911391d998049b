/*
 * Builds a quiz question's views from the question layout, which inflate attaches to the parent at
 * once. It looks up each view by id inside that new view. The four answer views are each wrapped
 * in an AnswerItemBinding, so their inner views are reached through it.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.dalnoren.mcclient.FCBWorld.R
import databinding.AnswerItemBinding

/** A quiz question (layout question): its counter and four answer cards, added to [parent]. */
class QuestionBinding(
    val root: View,
    val questionCount: AppCompatTextView,
    val questionCountOf: AppCompatTextView,
    val cardOne: CardView,
    val cardTwo: CardView,
    val cardThree: CardView,
    val cardFour: CardView,
    val answerOne: AnswerItemBinding,
    val answerTwo: AnswerItemBinding,
    val answerThree: AnswerItemBinding,
    val answerFour: AnswerItemBinding,
    val spaceOne: View,
    val spaceTwo: View,
    val spaceThree: View,
    val spaceFour: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): QuestionBinding {
            // With attachToRoot true, inflate returns the parent, not the new view, so the
            // question is taken as the parent's last child. For example, a parent holding two
            // views has three after inflating, and getChildAt(2) is the question.
            val root = inflater.inflate(R.layout.question, parent, true).let { parent.getChildAt(parent.childCount - 1) }
            // The type of each view comes from the constructor parameter it fills, so no cast is
            // written per id.
            fun <T : View> find(id: Int): T = root.findViewById(id)
            return QuestionBinding(
                root, find(R.id.question_count), find(R.id.question_count_of),
                find(R.id.card_one), find(R.id.card_two), find(R.id.card_three), find(R.id.card_four),
                AnswerItemBinding.bind(find(R.id.answer_one)), AnswerItemBinding.bind(find(R.id.answer_two)),
                AnswerItemBinding.bind(find(R.id.answer_three)), AnswerItemBinding.bind(find(R.id.answer_four)),
                find(R.id.space_one), find(R.id.space_two), find(R.id.space_three), find(R.id.space_four),
            )
        }
    }
}
