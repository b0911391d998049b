package quiz

import app.adapter.BindingItem
import app.quiz.binding.TakePartCardBinding
import android.view.View
import com.pl.barcelona.R
import com.xwray.groupie.Item

data class TheGameQuizItem(
    val onTakePartNowClick: () -> Unit
) : BindingItem<TakePartCardBinding>() {

    override fun getLayout() = R.layout.the_game_quiz_card_view

    override fun bindView(viewBinding: TakePartCardBinding, position: Int) {
        viewBinding.root.setOnClickListener { onTakePartNowClick() }
    }

    /**
     * Matches any other card regardless of its callback, so diffing keeps one card instead of
     * replacing it.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TheGameQuizItem
    }

    override fun createBinding(view: View) = TakePartCardBinding.bind(view)
}
