/*
 * Fills the quiz result header with title, subtitle, a message picked by the number of correct
 * answers, and a percentage that counts up from zero. The score first shows as correct/total, and
 * the animation's percentage then overwrites it.
 */
package quiz

import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.quiz.binding.ResultViewBinding
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.pl.barcelona.R
import com.pl.barcelona.core.extensions.setGoneIf
import com.pl.barcelona.domain.quiz.QuizEntity

data class QuizResultItem(
    private val quiz: QuizEntity,
    private val correctAnswers: Int
) : BindingItem() {

    override fun getLayout(): Int = R.layout.result_view

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as ResultViewBinding
        val answersCount = quiz.questions.size

        viewBinding.title.text = quiz.title
        viewBinding.subtitle.text = quiz.subtitle
        viewBinding.result.text =
            correctAnswers.toString() + "/" + answersCount

        // The criteria text holds a bold part and an optional regular part, separated by '~'
        val (boldText, regularText) = (quiz.resultCriteria as Map<Int, String>?)?.get(correctAnswers).orEmpty()
            .split('~')
            .let {
                // For example 'Great~Well done' fills both parts, and text without '~' fills only
                // the bold part. A missing map or key gives one empty part, so both stay empty,
                // and two or more '~' also clear both.
                when (it.size) {
                    2 -> Pair(it[0], it[1])
                    1 -> Pair(it[0], "")
                    else -> Pair("", "")
                }
            }

        viewBinding.endResult.text = boldText
        viewBinding.endResultSub.text = regularText
        // Hidden when there is no regular part, so it takes no space.
        viewBinding.endResultSub.setGoneIf(regularText.isBlank())

        // The percentage is truncated: 7 of 9 gives 77.7, shown as 77%. It animates over 800 ms
        // with acceleration.
        ValueAnimator.ofInt(0, (correctAnswers.toFloat() / answersCount.toFloat() * 100).toInt()).run {
            addUpdateListener { viewBinding.result.text = "${it.animatedValue}%" }
            duration = 800
            interpolator = AccelerateInterpolator()
            start()
        }
    }

    override fun createBinding(view: View) = ResultViewBinding.bind(view)
}
