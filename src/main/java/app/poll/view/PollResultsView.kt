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

import app.pager.flow.StoryPagerViewModel
import app.stories.PollIdentity

import com.torsano.domain.entities.polls.PollAnswer

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ui.focus.FocusManager
import ui.focus.ViewFocusItem
import ui.theme.ThemeHolder
import ui.views.setBackgroundSource

class PollResultsView(
    host: FrameLayout,
    itemViews: PollItemViews,
    viewModel: StoryPagerViewModel,
    callbacks: ThemeHolder,
    lifecycleOwner: LifecycleCoroutineScope,
    private val identity: PollIdentity,
    private val clickDispatcher: FocusManager?
) : BasePollView(host, viewModel, callbacks, lifecycleOwner, itemViews) {
    private var updateJob: Job? = null

    private val cardAnimator: AnimatorSet
    private val selectedAnimator: AnimatorSet
    private val iconAnimator: ObjectAnimator
    private val animationCallbacks: PollThemeProvider
    private val combinedAnimator: AnimatorSet

    init {
        this.rootView = itemViews.root
        // Overrides the value set in the base class init, which runs before this.
        animationsEnabled = viewModel.currentPageState.value != null
        cardAnimator = itemViews.signalAnimator
        selectedAnimator = AnimatorInflater.loadAnimator(context, 2130837550) as AnimatorSet
        iconAnimator = AnimatorInflater.loadAnimator(context, 2130837549) as ObjectAnimator
        animationCallbacks = PollThemeProvider(callbacks)
        this.combinedAnimator = AnimatorSet().apply {
            // All three animators play together and start as one set.
            play(selectedAnimator).with(cardAnimator).with(iconAnimator)
        }
    }

    fun renderResults(selectedAnswer: PollAnswer?) {
        val answers = viewModel.pollAnswers
        val splits = viewModel.answerSplits.value
        var selectedHolder: PollAnswerHolder? = null

        answers.zip(itemViews.answerHolders).forEach { (answer, holder) ->
            holder.answerText.text = answer.text
            holder.answerText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            holder.answerText.maxLines = 2
            holder.answerText.post { holder.answerText.requestLayout() }
            if (selectedAnswer != null && answer.id == selectedAnswer.id) {
                selectedHolder = holder
            }
        }

        // zip stops at the shorter list, so holders beyond the available splits keep their earlier
        // percent.
        splits.zip(itemViews.answerHolders).forEach { (percent, holder) ->
            val constraintSet = ConstraintSet().apply {
                clone(holder.root)
                // A percent from 0 to 100 becomes a guideline fraction, so 40 gives 0.4.
                setGuidelinePercent(holder.percentGuideline.id, percent / 100.0f)
                setVisibility(holder.percentText.id, View.VISIBLE)
                holder.percentText.text = context.getString(2132018716, percent)
                setHorizontalWeight(holder.answerText.id, 0f)
            }
            constraintSet.applyTo(holder.root)
        }

        val selectedIdState = viewModel.currentPageState
        answers.zip(itemViews.answerCards).forEach { (answer, card) ->
            val elevation = if (answer.id == selectedIdState.value) selectedElevation else unselectedElevation
            card.cardElevation = elevation

            // The percent text read here was written in the splits pass above, so that pass must
            // run first.
            if (selectedAnswer != null && answer.id == selectedAnswer.id && selectedHolder != null) {
                val result = context.getString(2132018714, selectedAnswer.text, selectedHolder!!.percentText.text)
                host.announceForAccessibility(result)
            }
        }

        // Once results show, cards stop taking clicks and leave the focus manager, so no further
        // vote can be made.
        itemViews.answerCards.forEach { card ->
            card.setOnClickListener(null)
            clickDispatcher?.removeItem(ViewFocusItem(card))
            card.isClickable = false
        }

        val hasSubmitted = identity.localVoteIds.contains(selectedIdState.value)
        val votes = viewModel.poll
        val currentUserVotes = votes.answers.sumOf { it.voteCount }
        // The local vote is added on top of the stored counts. For example, answers with 3 and 4
        // votes plus a local vote give 8.
        val finalVotes = currentUserVotes + (if (hasSubmitted) 1 else 0)

        val showResults = votes.showVoteCount
        itemViews.voteCountText.visibility = if (showResults) View.VISIBLE else View.GONE
        itemViews.hiddenResultsLabel.visibility = if (showResults) View.GONE else View.VISIBLE

        itemViews.votePrompt.visibility = View.INVISIBLE

        // Integer division truncates: 1500 gives "1K" and 999 gives "999". The plural form is
        // still chosen from the full finalVotes, not the shortened text.
        val votesText = if (finalVotes >= 1000) "${finalVotes / 1000}K" else "$finalVotes"
        itemViews.voteCountText.text = itemViews.container.resources.getQuantityString(2131886091, finalVotes, votesText)

        val signalCard = itemViews.signalCard
        signalCard.cardElevation = selectedElevation
        signalCard.visibility = View.VISIBLE

        val theme = callbacks.resolveTheme(context).polls.signal.background
        setBackgroundSource(itemViews.signalIcon, theme)
    }

    fun animateIn() {
        val titleState = viewModel.titleFlow
        val currentTitleIndex = titleState.value

        if (currentTitleIndex != null) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this.rootView)
            // The index must lie within answerCards, or this throws.
            val targetCard = itemViews.answerCards[currentTitleIndex]
            val signalCard = itemViews.signalCard
            // Pins the signal card to all four edges of the target card.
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
            // Cancelling first leaves at most one pending start of the combined animator.
            this.updateJob?.cancel()
            this.updateJob = lifecycleOwner.launch {
                combinedAnimator.start()
            }

            val isLoaded = viewModel.loadingFlow.value
            // Delayed transitions run only while animationsEnabled is still false, which lasts
            // until the first animateIn finishes.
            if (isLoaded && !animationsEnabled) {
                val transitionSet = TransitionSet()
                transitionSet.ordering = TransitionSet.ORDERING_SEQUENTIAL
                transitionSet.addTransition(ChangeBounds()).addTransition(Fade(Fade.IN))

                // Transitions are begun before renderResults(null) changes the rows below, so
                // those changes animate.
                itemViews.answerHolders.forEach { holder ->
                    TransitionManager.beginDelayedTransition(holder.root, transitionSet)
                }
            } else {
                this.updateJob?.cancel()
            }
        }

        // A null answer means no accessibility announcement is made.
        renderResults(null)
        // Later calls skip the delayed transitions.
        animationsEnabled = true
    }
}
