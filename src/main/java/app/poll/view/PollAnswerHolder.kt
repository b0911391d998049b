/*
 * Wraps one of two generated answer-row bindings and exposes its root, answer text, percent
 * guideline and percent text through the same properties, casting by the type code on each read.
 */
package app.poll.view

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding

import databinding.PollAnswerItemBinding
import databinding.PollAnswerItemCompactBinding

/** Gives uniform access to either answer row binding; [type] 0 is [PollAnswerItemBinding]. */
class PollAnswerHolder(
    private val binding: ViewBinding,
    private val type: Int
) {
    /**
     * Any type other than 0 is cast as the compact binding, and a binding of a different class
     * makes every getter throw ClassCastException.
     */
    val root: ConstraintLayout
        get() = when (type) {
            // For example, type 0 yields the regular row's root, while type 1 or 2 yields the
            // compact row's root.
            0 -> (binding as PollAnswerItemBinding).root
            else -> (binding as PollAnswerItemCompactBinding).root
        }

    val answerText: AppCompatTextView
        get() = when (type) {
            0 -> (binding as PollAnswerItemBinding).storytellerPollAnswer
            else -> (binding as PollAnswerItemCompactBinding).storytellerPollAnswer
        }

    val percentGuideline: Guideline
        get() = when (type) {
            0 -> (binding as PollAnswerItemBinding).storytellerPollGuidelinePercent
            else -> (binding as PollAnswerItemCompactBinding).storytellerPollGuidelinePercent
        }

    val percentText: AppCompatTextView
        get() = when (type) {
            0 -> (binding as PollAnswerItemBinding).storytellerPollAnswerPercent
            else -> (binding as PollAnswerItemCompactBinding).storytellerPollAnswerPercent
        }
}
