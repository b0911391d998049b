/*
 * Styles a quiz page's question or summary layout from the resolved theme and fills it with state
 * from the page view model. bindState picks the summary or question branch from isSummaryQuiz, and
 * the question branch calls bindAnswerOptions to set answer texts, click handlers and focus items.
 * Once the question can advance, it marks the correct answer and the user's wrong pick, and
 * animates them only if the question was unanswered when the binder was built. A click records the
 * answer id, so the next bindState can announce the result once for accessibility.
 */
package app.ui.quiz

import app.databinding.EngagementBinding
import app.databinding.QuestionBinding
import app.databinding.SummaryBinding

import android.animation.AnimatorInflater
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleCoroutineScope

import app.di2.setFont
import app.di2.setTextCase
import app.pager.flow.QuizPageViewModel

import com.torsano.R
import com.torsano.domain.entities.theme.builders.UiTheme
import app.pager.flow.PageFragment

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine

import ui.focus.FocusManager
import ui.focus.ViewFocusItem
import ui.theme.ThemeHolder

/**
 * Callers must assign page, questionBinding and summaryBinding before binding. Reading an unset
 * lateinit property throws UninitializedPropertyAccessException. bindState reads summaryBinding in
 * summary mode and questionBinding otherwise, and the share click reads page.
 */
internal class QuizViewBinder(
    private val binding: EngagementBinding,
    internal val quizViewModel: QuizPageViewModel,
    private val themeHolder: ThemeHolder,
    private val lifecycleOwner: LifecycleCoroutineScope,
    private val focusManager: FocusManager?,
) {
    internal val overlayContainer: FrameLayout = binding.engagementOverlayContainer
    private val context = overlayContainer.context
    internal val inflater = LayoutInflater.from(context)
    /**
     * Captured once at construction, so it reflects whether the question was already answered when
     * this binder was created, not on each bind.
     */
    private val wasAnswered = quizViewModel.canAdvance()
    /**
     * One animator instance is loaded here and reused. Each animated bind retargets it at the
     * selected card before starting it.
     */
    private val answerAnimator = AnimatorInflater.loadAnimator(context, R.animator.answer_animator)

    lateinit var page: PageFragment
    lateinit var questionBinding: QuestionBinding
    lateinit var summaryBinding: SummaryBinding

    /**
     * Set when an answer card is clicked and cleared once that answer's result has been announced.
     * This way each click produces one announcement, even if bindState runs several times.
     */
    private var lastAnnouncedAnswerId: String? = null

    /**
     * Resolved again on each call through themeHolder rather than stored, so every getTheme() in a
     * bind asks the holder anew.
     */
    fun getTheme(): UiTheme.Theme = themeHolder.resolveTheme(context)

    /**
     * Run again after state changes. isFirstLoad is only passed on to bindAnswerOptions, where it
     * decides whether the answer cards accept clicks.
     */
    fun bindState(isFirstLoad: Boolean) {

        with(quizViewModel) {
            if (isSummaryQuiz) {
                with(summaryBinding) {
                    // The theme's corner radius is in dp and is converted to pixels. For example,
                    // 8 dp at a display density of 2.0 gives 16 px.
                    shareContainer.radius = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        getTheme().buttons.cornerRadius.toFloat(),
                        context.resources.displayMetrics
                    )
                    finalScore.setFont(getTheme().font)
                    share.setFont(getTheme().font)
                    share.setBackgroundColor(getTheme().buttons.backgroundColor)
                    share.setTextColor(getTheme().buttons.textColor)
                    share.setTextCase(getTheme().buttons.textCase)

                    binding.quizContainer.visibility = View.GONE
                    finalScore.text =
                        context.resources.getString(R.string.quiz_summary, quizData.score, questionCount)
                    finalScore.setTextColor(getTheme().colors.white.primary)

                    share.setOnClickListener {
                        runBlocking {
                            DialogFragment().show(
                                this@QuizViewBinder.page.childFragmentManager,
                                "ReportQuestion"
                            )
                        }
                    }
                    // The share container's visibility and its focus registration follow the same
                    // theme flag, so a hidden share button is never a focus target.
                    shareContainer.visibility =
                        if (getTheme().player.showShareButton) View.VISIBLE else View.GONE

                    if (getTheme().player.showShareButton) {
                        focusManager?.addItem(ViewFocusItem(share))
                    }
                }

            } else {
                // Otherwise bind the question content
                binding.quizContainer.visibility = View.GONE
                with(questionBinding) {
                    questionCountOf.setFont(getTheme().font)
                    questionCount.setFont(getTheme().font)
                    questionCountOf.setTextColor(getTheme().colors.white.primary)
                    questionCount.setTextColor(getTheme().colors.white.tertiary)

                    listOf(
                        answerOne.answerText,
                        answerTwo.answerText,
                        answerThree.answerText,
                        answerFour.answerText
                    ).forEach {
                        it.setFont(getTheme().font)
                        it.setTextCase(getTheme().buttons.textCase)
                    }

                    // Slots at or beyond the answer count are hidden. With three answers, index 3
                    // (the fourth spacer and card) is GONE. With null questionData every slot is
                    // hidden.
                    listOf(spaceOne, spaceTwo, spaceThree, spaceFour).forEachIndexed { index, it ->
                        it.visibility =
                            if (index < (questionData?.answers?.size ?: 0)) View.VISIBLE else View.GONE
                    }

                    listOf(cardOne, cardTwo, cardThree, cardFour).forEachIndexed { index, it ->
                        it.radius = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            getTheme().buttons.cornerRadius.toFloat(),
                            context.resources.displayMetrics
                        )
                        it.visibility =
                            if (index < (questionData?.answers?.size ?: 0)) View.VISIBLE else View.GONE
                    }

                    // Runs before the styling below, so answer texts and click state are set
                    // before the options are recoloured.
                    bindAnswerOptions(isFirstLoad)

                    // True only on the bind where the question went from unanswered (at
                    // construction) to answered. Later binds, or a binder built on an answered
                    // question, paint the final colours without animation or announcements.
                    val showAnimation = !wasAnswered && quizViewModel.canAdvance()

                    // Every bind first returns all four options to the neutral look. This keeps
                    // colours and tags from an earlier bind from staying on options that are not
                    // marked this time.
                    listOf(
                        answerOne, answerTwo, answerThree, answerFour
                    ).forEach {
                        // Reset each answer option to its default look
                        it.background.setBackgroundColor(Color.WHITE)
                        it.correctTag.visibility = View.GONE
                        it.incorrectTag.visibility = View.GONE
                        it.answerText.setTextColor(Color.BLACK)
                        it.answerText.gravity = Gravity.CENTER
                        it.answerText.maxLines = 2
                    }

                    // Results are shown only once the view model reports the question can advance.
                    if (quizViewModel.canAdvance()) {
                        val answers = quizViewModel.answers ?: emptyList()

                        // Uses the answer whose id matches the selected id. If none matches, the
                        // first incorrect answer is treated as the user's pick, so a wrong answer
                        // is still marked.
                        val userSelectedAnswer = answers.find { it.id == quizViewModel.selectedAnswerId?.value }
                            ?: answers.find { !it.isCorrect }!!
                        // Pairs each answer by position with the option binding and card at the
                        // same index.
                        val answerData = answers.mapIndexed { index, it ->
                            AnswerSelection(
                                answer = it,
                                answerBinding = listOf(
                                    answerOne, answerTwo, answerThree, answerFour
                                )[index],
                                answerContainer = listOf(
                                    cardOne, cardTwo, cardThree, cardFour
                                )[index]
                            )
                        }

                        // May be null. The incorrect-answer announcement then falls back to an
                        // empty string for the correct answer's text.
                        val correct = answers.find { it.isCorrect }

                        val incorrectColor = getTheme().colors.alert
                        val correctColor = getTheme().colors.success

                        answerData.forEach { answerSelection ->

                            if (showAnimation && answerSelection.answer == userSelectedAnswer) {
                                // Only the user's selected card gets the answer animation, and
                                // only on the animated bind.
                                answerAnimator.setTarget(answerSelection.answerContainer)
                                answerAnimator.start()
                            }

                            // A wrong pick gets the incorrect tag and alert colour. A correct pick
                            // is styled by the isCorrect branch below instead, so the correct
                            // answer is always marked whether or not it was chosen.
                            if (answerSelection.answer == userSelectedAnswer && !answerSelection.answer.isCorrect) {
                                answerSelection.answerBinding.incorrectTag.visibility = View.VISIBLE
                                answerSelection.answerBinding.answerText.setTextColor(
                                    getTheme().colors.white.primary
                                )

                                if (showAnimation) {
                                    // Announces only when this is the answer the user just
                                    // clicked, then clears the id so a later bind does not repeat
                                    // it.
                                    if (answerSelection.answer.id == lastAnnouncedAnswerId) {
                                        overlayContainer.announceForAccessibility(
                                            context.getString(
                                                R.string.incorrect_answer_selected,
                                                correct?.answer ?: ""
                                            )
                                        )
                                        lastAnnouncedAnswerId = null
                                    }
                                    // The fade runs in the lifecycle scope because
                                    // animateBackground suspends until cancelled. Cancellation
                                    // leaves the view on the final colour.
                                    lifecycleOwner.launch {
                                        animateBackground(
                                            this@QuizViewBinder,
                                            answerSelection.answerBinding.background,
                                            incorrectColor
                                        )
                                    }
                                } else {
                                    answerSelection.answerBinding.background.setBackgroundColor(incorrectColor)
                                }
                            }

                            // The correct answer is highlighted in the success colour. It is
                            // announced only if the user had clicked it.
                            if (answerSelection.answer.isCorrect) {
                                answerSelection.answerBinding.correctTag.visibility = View.VISIBLE
                                answerSelection.answerBinding.answerText.setTextColor(
                                    getTheme().colors.white.primary
                                )
                                if (showAnimation) {
                                    if (answerSelection.answer.id == lastAnnouncedAnswerId) {
                                        overlayContainer.announceForAccessibility(
                                            context.getString(R.string.correct_answer_selected)
                                        )
                                        lastAnnouncedAnswerId = null
                                    }
                                    lifecycleOwner.launch {
                                        animateBackground(
                                            this@QuizViewBinder,
                                            answerSelection.answerBinding.background,
                                            correctColor
                                        )
                                    }
                                } else {
                                    answerSelection.answerBinding.background.setBackgroundColor(correctColor)
                                }
                            }
                            // Answered options switch from centred text to start-aligned,
                            // vertically centred text.
                            answerSelection.answerBinding.answerText.gravity =
                                Gravity.START or Gravity.CENTER_VERTICAL
                            answerSelection.answerBinding.answerText.maxLines = 2
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns early for summary pages. It is called from bindState and can also be called alone to
     * refresh answer texts, clickability and the question counter.
     */
    fun bindAnswerOptions(isFirstLoad: Boolean) {
        if (quizViewModel.isSummaryQuiz) return

        val cards = listOf(
            questionBinding.cardOne,
            questionBinding.cardTwo,
            questionBinding.cardThree,
            questionBinding.cardFour
        )

        val answerBindings = listOf(
            questionBinding.answerOne.answerText,
            questionBinding.answerTwo.answerText,
            questionBinding.answerThree.answerText,
            questionBinding.answerFour.answerText
        )

        // zip stops at the shortest list, so at most four answers are bound, and a null answer
        // list binds nothing.
        quizViewModel.answers.orEmpty().zip(answerBindings).zip(cards)
            .forEach { (answerPair, card) ->
                val (answer, answerBinding) = answerPair

                // Cards accept clicks only on the first load of an unanswered question. Once it
                // can advance, or on any later load (for example, an unanswered question with
                // isFirstLoad false), cards are removed from focus and made non-clickable.
                if (quizViewModel.canAdvance() || !isFirstLoad) {
                    focusManager?.removeItem(ViewFocusItem(card))
                    card.setOnClickListener(null)
                    card.isClickable = false
                } else {
                    focusManager?.addItem(ViewFocusItem(card))
                    // A click announces the chosen answer and records its id before notifying the
                    // view model. bindState can then announce correct or incorrect for that same
                    // answer.
                    card.setOnClickListener {
                        overlayContainer.announceForAccessibility(
                            context.getString(
                                R.string.answer_selected_accessibility,
                                answer.answer
                            )
                        )
                        lastAnnouncedAnswerId = answer.id
                        quizViewModel.onAnswerClicked(answer)
                    }
                    card.isClickable = true
                }

                answerBinding.setText(answer.answer)
            }
        with(questionBinding) {
            // The index is shown one-based. An index of 2 with 5 questions formats the string with
            // 3 and 5, and a null index shows as 1.
            questionCountOf.text = context.resources.getString(
                R.string.quiz_question_counter,
                (quizViewModel.quiz.index ?: 0) + 1,
                quizViewModel.questionCount
            )
        }
    }

    companion object {
        // Fades the view's background to the given color and stays suspended until cancelled.
        suspend fun animateBackground(quizViewBinder: QuizViewBinder, view: View, color: Int) {
            // The continuation is never resumed, so the coroutine stays suspended until its scope
            // or job is cancelled.
            suspendCancellableCoroutine<Unit> { cont ->
                val newItem = ColorDrawable(color)
                // The current background drawable is the transition's start layer. After the reset
                // in bindState it is the white colour the view was just given.
                val oldItem = view.background
                val transitionDrawable = TransitionDrawable(arrayOf<Drawable>(oldItem, newItem))
                view.background = transitionDrawable
                // startTransition(400) cross-fades from the old layer to the new colour over 400
                // ms.
                transitionDrawable.startTransition(400)
                // On cancellation the view's background is replaced by the plain target colour,
                // dropping the transition drawable.
                cont.invokeOnCancellation {
                    view.background = newItem
                }
            }
        }
    }
}
