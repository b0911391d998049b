/*
 * Maps the text poll layout's bound views onto the PollItemViews members that the shared poll code
 * drives.
 */
package textpoll

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import app.poll.view.PollAnswerHolder
import app.poll.view.PollItemViews
import com.torsano.R
import databinding.EmptyTextBinding

/** A poll with text answers. */
class TextPollItemViews(binding: EmptyTextBinding) : PollItemViews {
    override val root = binding.root
    override val questionText = binding.storytellerPollQuestion
    /**
     * Wraps each answer view in a holder whose second argument is 0.
     */
    override val answerHolders = binding.answers.map { PollAnswerHolder(it, 0) }
    override val answerCards = binding.answerCards
    override val votePrompt = binding.storytellerPollVotePrompt
    override val signalCard = binding.storytellerPollSignalCard
    override val signalIcon = binding.storytellerPollSignalIcon
    /**
     * The cast to AnimatorSet needs a set at the animator resource's root.
     */
    override val signalAnimator = AnimatorInflater.loadAnimator(root.context, R.anim.storyteller_poll_selected) as AnimatorSet
}
