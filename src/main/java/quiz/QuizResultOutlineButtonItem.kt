/*
 * Binds one action button whose label and icon default to the quiz-again text and the refresh
 * icon, and whose tap runs the given callback.
 */
package quiz

import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.quiz.binding.ActionButtonBinding
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pl.barcelona.R

data class QuizResultOutlineButtonItem(
    @StringRes private val buttonText: Int = R.string.quizResultAgain,
    @DrawableRes private val icon: Int = R.drawable.ic_quiz_refresh,
    val onclick: () -> Unit
) : BindingItem() {
    override fun getLayout(): Int = R.layout.action_button

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as ActionButtonBinding
        viewBinding.button.setText(buttonText)
        viewBinding.button.setIconResource(icon)
        // Set on every bind so a recycled button runs this item's callback.
        viewBinding.button.setOnClickListener { onclick() }
    }

    override fun createBinding(view: View) = ActionButtonBinding.bind(view)
}
