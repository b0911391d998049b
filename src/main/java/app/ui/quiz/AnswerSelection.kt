/*
 * Groups a quiz answer with its bound item layout and the card view that contains it.
 */
package app.ui.quiz

import androidx.cardview.widget.CardView
import com.torsano.domain.entities.quiz.QuizAnswer
import databinding.AnswerItemBinding

data class AnswerSelection(val answer: QuizAnswer, val answerBinding: AnswerItemBinding, val answerContainer: CardView)
