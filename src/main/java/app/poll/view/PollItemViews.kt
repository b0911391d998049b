package app.poll.view

import android.animation.AnimatorSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

/** The views of one poll layout that PollResultsView drives. */
interface PollItemViews {
    val root: ConstraintLayout
    val questionText: AppCompatTextView
    val answerHolders: List<PollAnswerHolder>
    val answerCards: List<CardView>
    val votePrompt: View
    /** The vote mark, pinned on the voted card. */
    val signalCard: CardView
    val signalIcon: AppCompatImageView
    /** Plays on the vote mark when a vote is shown. */
    val signalAnimator: AnimatorSet
}
