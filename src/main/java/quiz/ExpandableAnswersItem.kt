/*
 * Renders the header row of an expandable answers section: the arrow flips and the label switches
 * between hide and show answers to follow the group's expanded state. bindView draws the current
 * state and installs a click that toggles the group and redraws.
 */
package quiz

import androidx.viewbinding.ViewBinding
import app.adapter.BindingItem
import app.quiz.binding.ExplanationBinding
import android.view.View
import com.pl.barcelona.R
import com.xwray.groupie.ExpandableGroup
import androidx.transition.Fade
import androidx.transition.TransitionManager

class ExpandableAnswersItem : BindingItem() {

    /**
     * Must be assigned before the first bind, since bindView reads it at once.
     */
    lateinit var expandableGroup: ExpandableGroup

    override fun getLayout() = R.layout.explanation

    override fun bindView(viewBinding: ViewBinding, position: Int) {
        viewBinding as ExplanationBinding
        updateExpandedState(viewBinding)

        viewBinding.container.setOnClickListener {
            // Toggle before redrawing so the arrow and label show the new state.
            expandableGroup.onToggleExpanded()
            updateExpandedState(viewBinding)
        }
    }

    override fun createBinding(view: View) = ExplanationBinding.bind(view)

    private fun updateExpandedState(binding: ExplanationBinding) = with(binding) {

        if (expandableGroup.isExpanded) {

            TransitionManager.beginDelayedTransition(binding.container, Fade())

            answersArrows.rotation = 180.0f
            hideShowAnswersText.text = root.context.getText(R.string.hideAnswers)

        } else {

            TransitionManager.beginDelayedTransition(binding.container, Fade())
            answersArrows.rotation = 0.0f
            hideShowAnswersText.text = root.context.getText(R.string.showAnswers)
        }
    }
}
