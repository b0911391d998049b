package quiz

import app.adapter.BindingItem
import app.quiz.binding.FinishQuizBinding
import android.view.View
import com.pl.barcelona.R

data class QuizResultReplayFinishButtonsItem(
    val onFinishQuizClicked: () -> Unit
) : BindingItem<FinishQuizBinding>() {

    override fun getLayout() = R.layout.fragment_view_finish_quiz_button

    override fun bindView(viewBinding: FinishQuizBinding, position: Int) {
        // The listener is reassigned on every bind, so a recycled view never calls an older item's
        // callback.
        viewBinding.finishQuizButton.setOnClickListener { onFinishQuizClicked() }
    }

    override fun createBinding(view: View) = FinishQuizBinding.bind(view)
}
