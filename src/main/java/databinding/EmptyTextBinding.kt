package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torsano.R

/** A text poll, layout storyteller_poll_text: the question, four answer cards with their rows, the vote mark, the prompt. */
class EmptyTextBinding(
    val root: ConstraintLayout,
    val storytellerPollQuestion: AppCompatTextView,
    val answerCards: List<CardView>,
    val answers: List<PollAnswerItemBinding>,
    val storytellerPollSignalCard: CardView,
    val storytellerPollSignalIcon: AppCompatImageView,
    val storytellerPollVotePrompt: AppCompatTextView,
) {
    companion object {
        /** Inflated into [parent] (attached, as a two-argument binding inflate is). */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): EmptyTextBinding {
            val root = inflater.inflate(R.layout.storyteller_poll_text, parent, false) as ConstraintLayout
            parent.addView(root)
            return EmptyTextBinding(
                root,
                root.findViewById(R.id.storyteller_poll_question),
                listOf(
                    R.id.storyteller_poll_answer_card1, R.id.storyteller_poll_answer_card2,
                    R.id.storyteller_poll_answer_card3, R.id.storyteller_poll_answer_card4,
                ).map { root.findViewById<CardView>(it) },
                listOf(
                    R.id.storyteller_poll_answer1, R.id.storyteller_poll_answer2,
                    R.id.storyteller_poll_answer3, R.id.storyteller_poll_answer4,
                ).map { PollAnswerItemBinding.bind(root.findViewById(it)) },
                root.findViewById(R.id.storyteller_poll_signal_card),
                root.findViewById(R.id.storyteller_poll_signal_icon),
                root.findViewById(R.id.storyteller_poll_vote_prompt),
            )
        }
    }
}
