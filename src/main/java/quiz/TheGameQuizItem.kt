/*
 * Shows a take-part card whose whole surface runs the supplied callback when tapped.
 */
package quiz

import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.quiz.binding.TakePartCardBinding
import android.view.View
import com.pl.barcelona.R
import com.xwray.groupie.Item

data class TheGameQuizItem(
    val onTakePartNowClick: () -> Unit
) : BindingItem() {

    override fun getLayout() = R.layout.take_part_card

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as TakePartCardBinding
        viewBinding.root.setOnClickListener { onTakePartNowClick() }
    }

    /**
     * Matched by type only, so instances that hold different callbacks still count as the same
     * row.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TheGameQuizItem
    }

    override fun createBinding(view: View) = TakePartCardBinding.bind(view)
}
