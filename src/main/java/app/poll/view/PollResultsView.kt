/*
 * Shows a poll question with one card per answer, takes a vote by tap and switches the cards to a
 * result state. Init either goes straight to that state when the page's stored answer id matches
 * an answer, or wires each card for taps and focus. A vote goes through the view model, then
 * animateIn pins the signal card over the card indexed by titleFlow and starts the combined
 * animators, and renderResults sets elevations and disables every card.
 */
package app.poll.view

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleCoroutineScope

import app.pager.flow.PollPageViewModel
import app.stories.PollIdentity

import com.torsano.domain.entities.polls.PollAnswer

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ui.focus.FocusManager
import ui.focus.ViewFocusItem
import ui.theme.ThemeHolder

class PollResultsView(
    host: FrameLayout,
    itemViews: PollItemViews,
    viewModel: PollPageViewModel,
    callbacks: ThemeHolder,
    lifecycleOwner: LifecycleCoroutineScope,
    private val identity: PollIdentity,
    private val clickDispatcher: FocusManager?
) : BasePollView(host, viewModel, callbacks, lifecycleOwner, itemViews) {
    /**
     * Only one animation launch is kept; animateIn cancels the previous job before starting
     * another.
     */
    private var updateJob: Job? = null

    private val cardAnimator: AnimatorSet
    private val selectedAnimator: AnimatorSet
    private val iconAnimator: ObjectAnimator
    private val combinedAnimator: AnimatorSet

    init {
        this.rootView = itemViews.root
        // Replaces the base seed, so animations count as enabled whenever the page state already
        // holds a value.
        animationsEnabled = viewModel.currentPageState.value != null
        cardAnimator = itemViews.signalAnimator
        selectedAnimator = AnimatorInflater.loadAnimator(context, 2130837550) as AnimatorSet
        iconAnimator = AnimatorInflater.loadAnimator(context, 2130837549) as ObjectAnimator
        // Plays the selected, card and icon animators together; animateIn sets their targets
        // before each start.
        this.combinedAnimator = AnimatorSet().apply {
            play(selectedAnimator).with(cardAnimator).with(iconAnimator)
        }
        // The question and one card per answer (the others hidden); a tap votes, and a page voted before shows its vote.
        itemViews.questionText.text = viewModel.poll.question
        itemViews.answerCards.forEachIndexed { index, card ->
            card.visibility = if (index < viewModel.pollAnswers.size) View.VISIBLE else View.GONE
        }
        // A null state or an id matching no answer leaves the cards tappable.
        val voted = viewModel.pollAnswers.firstOrNull { it.id == viewModel.currentPageState.value }
        if (voted != null) {
            animateIn()
        } else {
            // zip stops at the shorter list, so answers beyond the card count get no card, and
            // extra cards get no listener.
            viewModel.pollAnswers.zip(itemViews.answerCards).forEach { (answer, card) ->
                clickDispatcher?.addItem(ViewFocusItem(card))
                card.setOnClickListener { vote(answer) }
            }
            viewModel.pollAnswers.zip(itemViews.answerHolders).forEach { (answer, holder) -> holder.answerText.text = answer.answer }
        }
    }

    /** AnswerClickListener kind 1 on this view: the vote is recorded, kept locally, and shown. */
    fun vote(answer: PollAnswer) {
        // Only an accepted answer is added to localVoteIds; the result state is shown either way.
        if (viewModel.onAnswerClicked(answer)) identity.localVoteIds.add(answer.id)
        animateIn()
        // animateIn already ran renderResults(null), and this second pass with the chosen answer
        // is the one that can make the accessibility announcement.
        renderResults(answer)
    }

    fun renderResults(selectedAnswer: PollAnswer?) {
        val answers = viewModel.pollAnswers
        var selectedHolder: PollAnswerHolder? = null

        // Each row is reset to start-aligned two-line text, and the post queues a relayout to run
        // after the current UI pass.
        answers.zip(itemViews.answerHolders).forEach { (answer, holder) ->
            holder.answerText.text = answer.answer
            holder.answerText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            holder.answerText.maxLines = 2
            holder.answerText.post { holder.answerText.requestLayout() }
            if (selectedAnswer != null && answer.id == selectedAnswer.id) {
                selectedHolder = holder
            }
        }

        // No percentages: this version's poll data has no vote counts.
        val selectedIdState = viewModel.currentPageState
        answers.zip(itemViews.answerCards).forEach { (answer, card) ->
            val elevation = if (answer.id == selectedIdState.value) selectedElevation else unselectedElevation
            card.cardElevation = elevation

            // The percent text stays empty: there are no vote counts to show.
            if (selectedAnswer != null && answer.id == selectedAnswer.id && selectedHolder != null) {
                val result = context.getString(2132018714, selectedAnswer.answer, selectedHolder!!.percentText.text)
                host.announceForAccessibility(result)
            }
        }

        // Every card, hidden ones included, loses its listener and focus entry, so this view
        // cannot start a second vote.
        itemViews.answerCards.forEach { card ->
            card.setOnClickListener(null)
            clickDispatcher?.removeItem(ViewFocusItem(card))
            card.isClickable = false
        }

        // No vote count (showVoteCount has no counts to show in this version).
        itemViews.votePrompt.visibility = View.INVISIBLE

        val signalCard = itemViews.signalCard
        signalCard.cardElevation = selectedElevation
        signalCard.visibility = View.VISIBLE
    }

    fun animateIn() {
        val titleState = viewModel.titleFlow
        val currentTitleIndex = titleState.value

        // The value of titleFlow serves as an index into answerCards; null skips repositioning,
        // and an index outside the card range throws IndexOutOfBoundsException.
        if (currentTitleIndex != null) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this.rootView)
            val targetCard = itemViews.answerCards[currentTitleIndex]
            val signalCard = itemViews.signalCard
            // Connecting all four sides to the target card lays the signal card exactly over it.
            constraintSet.connect(signalCard.id, ConstraintSet.TOP, targetCard.id, ConstraintSet.TOP)
            constraintSet.connect(signalCard.id, ConstraintSet.BOTTOM, targetCard.id, ConstraintSet.BOTTOM)
            constraintSet.connect(signalCard.id, ConstraintSet.LEFT, targetCard.id, ConstraintSet.LEFT)
            constraintSet.connect(signalCard.id, ConstraintSet.RIGHT, targetCard.id, ConstraintSet.RIGHT)
            constraintSet.applyTo(this.rootView)
        }

        val selectedIndex = titleState.value
        if (selectedIndex != null) {
            val targetCard = itemViews.answerCards[selectedIndex]
            this.selectedAnimator.setTarget(targetCard)
            this.cardAnimator.setTarget(itemViews.signalCard)
            this.iconAnimator.setTarget(itemViews.signalIcon)
            this.updateJob?.cancel()
            this.updateJob = lifecycleOwner.launch {
                combinedAnimator.start()
            }

            val isLoaded = viewModel.loadingFlow.value
            // Delayed transitions are queued on each answer row only when loading is complete and
            // animationsEnabled is still false; because the end of this method sets it to true,
            // later calls take the else branch.
            if (isLoaded && !animationsEnabled) {
                val transitionSet = TransitionSet()
                transitionSet.ordering = TransitionSet.ORDERING_SEQUENTIAL
                transitionSet.addTransition(ChangeBounds()).addTransition(Fade(Fade.IN))

                itemViews.answerHolders.forEach { holder ->
                    TransitionManager.beginDelayedTransition(holder.root, transitionSet)
                }
            } else {
                this.updateJob?.cancel()
            }
        }

        renderResults(null)
        animationsEnabled = true
    }
}
