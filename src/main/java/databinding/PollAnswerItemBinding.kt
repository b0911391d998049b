/*
 * Wraps one inflated poll answer row: answer text, percentage text, percentage guideline and
 * option image, each reached through a typed property. bind casts the root and finds each child
 * with findViewById, without its own presence checks.
 */
package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import com.torsano.R

/** One poll answer row, layout storyteller_poll_answer_item. */
class PollAnswerItemBinding(
    private val rootView: ConstraintLayout,
    val storytellerPollAnswer: AppCompatTextView,
    val storytellerPollGuidelinePercent: Guideline,
    val storytellerPollAnswerPercent: AppCompatTextView,
    val storytellerPollOptionImage: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        /**
         * A root that is not a ConstraintLayout throws ClassCastException. A missing ID yields
         * null for a non-null parameter, so construction fails without a message naming the ID.
         */
        fun bind(view: View) = PollAnswerItemBinding(
            view as ConstraintLayout,
            view.findViewById(R.id.storyteller_poll_answer),
            view.findViewById(R.id.storyteller_poll_guideline_percent),
            view.findViewById(R.id.storyteller_poll_answer_percent),
            view.findViewById(R.id.storyteller_poll_option_image),
        )
    }
}
