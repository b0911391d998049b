/*
 * Binds the finish-quiz layout and routes a tap on its finish button to the supplied callback.
 * Nothing else in the layout is bound here.
 */
package quiz

import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.quiz.binding.FinishQuizBinding
import android.view.View
import com.pl.barcelona.R

data class QuizResultReplayFinishButtonsItem(
    val onFinishQuizClicked: () -> Unit
) : BindingItem() {

    override fun getLayout() = R.layout.finish_quiz

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as FinishQuizBinding
        viewBinding.finishQuizButton.setOnClickListener { onFinishQuizClicked() }
    }

    override fun createBinding(view: View) = FinishQuizBinding.bind(view)
}
