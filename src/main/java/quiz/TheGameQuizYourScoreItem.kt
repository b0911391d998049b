/*
 * A list row that shows a quiz score as correct/total and a summary text chosen by that score, and
 * passes the quiz to a callback when tapped.
 */
package quiz

import app.adapter.BindingItem
import android.view.View
import androidx.viewbinding.ViewBinding
import app.quiz.binding.ResultsSummaryBinding
import com.pl.barcelona.R
import com.pl.barcelona.domain.quiz.QuizEntity
import com.xwray.groupie.Item

data class TheGameQuizYourScoreItem(
    private val quizEntity: QuizEntity,
    private val correctAnswers: Int,
    private val numberOfQuestions: Int,
    private val onViewResultsClicked: (QuizEntity) -> Unit
) : BindingItem() {

    override fun getLayout(): Int = R.layout.results_summary

    /**
     * Matches any other score row whatever its data.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TheGameQuizYourScoreItem
    }

    override fun createBinding(view: View): ViewBinding {
        return ResultsSummaryBinding.bind(view)
    }

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        with(viewBinding as ResultsSummaryBinding) {
            score.text = "$correctAnswers/$numberOfQuestions"
            // Looks up the text by the correct count, so 3 correct reads key 3; a null map or a
            // missing key shows empty text.
            summaryText.text = (quizEntity.resultCriteria as Map<Int, String>?)?.get(correctAnswers) ?: ""
            root.setOnClickListener {
                onViewResultsClicked.invoke(quizEntity)
            }
        }
    }

}
