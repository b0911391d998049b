/*
 * Rebuilds a poll results view from the current theme and shows it with a centred answer title in
 * each option row. The whole body runs only when withAnimation is true; with false the call
 * changes nothing. It first swaps the item container into the root and applies colours, fonts,
 * corner radii and option images taken from the theme and the story pager view model. It then
 * hides cards beyond the answer count and rewrites each option row's constraints. Last, it either
 * plays the entrance animation or, with animations disabled, attaches a click listener to each
 * card that has an answer.
 */
package com.torsano.ui.pager.pages

import android.graphics.Bitmap
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintSet
import bindings.PollAnswerItemBinding
import bindings.PollAnswerItemCompactBinding
import com.torsano.R
import ui.focus.ViewFocusItem
import app.ui.quiz.AnswerClickListener
import pollui.PollAnswerItemHolder
import app.poll.view.PollResultsView
import app.runner.SwitchRunnable
import viewstyle.setBackgroundSource
import viewstyle.setFont

class PollThemeApplier(private val binding: PollResultsView) {

    suspend fun applyTheme(withAnimation: Boolean) {
        if (withAnimation) {
            val parent = binding.rootView
            // Clearing the root first detaches the container if it was already there, because
            // addView throws when the child still has a parent.
            parent.removeAllViews()
            val itemViews = binding.itemViews
            parent.addView(itemViews.container)

            val themeSource = binding.themeProvider.themeSource
            val context = itemViews.context
            val theme = themeSource.get(context)
            val pollTheme = theme.engagementUnits.poll
            val standardTextColor = pollTheme.answerTextColor
            // These three status labels take the title colour, while the answer and percent labels
            // get the answer colour below.
            val textViews = listOf<AppCompatTextView>(itemViews.resultsView, itemViews.loadingView, itemViews.placeholderView)
            val backgroundViews = itemViews.answerHolders.map { holder ->
                val answerText = holder.answerText
                val percentText = holder.percentText
                listOf(percentText, answerText)
            }.flatten()
            val viewItemList = backgroundViews + textViews

            textViews.forEach { it.setTextColor(pollTheme.titleTextColor) }
            // Every label, both status and answer, gets the theme font.
            viewItemList.forEach {
                val view = it
                val font = theme.font
                view.setFont(font)
            }
            itemViews.answerHolders.forEach { holder ->
                holder.answerText.setTextColor(standardTextColor)
                holder.percentText.setTextColor(standardTextColor)
                when (holder.type) {
                    // Type 0 holders use the full item binding and any other type uses the compact
                    // one. The cast throws if a holder's binding does not match its type.
                    0 -> (holder.binding as PollAnswerItemBinding).storytellerPollProgressBar
                    else -> (holder.binding as PollAnswerItemCompactBinding).storytellerPollProgressBar
                }.setBackgroundColor(pollTheme.percentBarColor)
            }
            itemViews.highlightCard.setCardBackgroundColor(pollTheme.highlightColor)

            pollTheme.background?.let { itemViews.backgroundView.setBackgroundSource(it) }
            // A copy is made so that adding the highlight card leaves cardViews unchanged for the
            // visibility and click steps below.
            val backgroundCards: MutableList<CardView> = ArrayList(itemViews.cardViews)
            backgroundCards.add(itemViews.highlightCard)
            backgroundCards.forEach {
                // The radius is given in dp and converted to pixels with the display density; for
                // example, 8 dp at density 2 becomes 16 px.
                it.radius = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    theme.cornerRadius.radius.toFloat(),
                    context.resources.displayMetrics
                )
            }

            val storyPagerViewModel = binding.storyPagerViewModel
            val answers = storyPagerViewModel.pollId
            // Cards beyond the answer count are hidden along with their badges. For example, with
            // 4 cards and 2 answers, indices 3 and 2 become GONE and 1 and 0 stay VISIBLE.
            // getOrNull tolerates having fewer badges than cards.
            val viewCount = itemViews.cardViews.size - 1
            for (index in viewCount downTo 0) {
                val visibility = if (index > answers.size - 1) View.GONE else View.VISIBLE
                itemViews.cardViews.getOrNull(index)?.visibility = visibility
                itemViews.cardBadges.getOrNull(index)?.visibility = visibility
            }
            itemViews.cardViews.forEach {
                // Each card is registered for focus handling only when a click dispatcher exists,
                // then reset to the unselected elevation and normal scale.
                binding.clickDispatcher?.addItem(ViewFocusItem(it))
                it.cardElevation = binding.unselectedElevation
                it.scaleX = 1f
                it.scaleY = 1f
            }
            itemViews.highlightCard.apply {
                cardElevation = binding.unselectedElevation
                // The highlight card keeps its space in the layout but stays hidden in this state.
                visibility = View.INVISIBLE
                scaleX = 1f
                scaleY = 1f
            }
            // A null progress list counts as empty, so no option images are set.
            val data = storyPagerViewModel.progressFlow.value ?: emptyList()
            // zip stops at the shorter list, so 3 bitmaps and 4 holders update only the first 3
            // holders.
            val pairs: List<Pair<Bitmap?, PollAnswerItemHolder>> = data.zip(itemViews.answerHolders)
            val iterator = pairs.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                val bitmap = element.component1()
                val holder = element.component2()
                // Only type 0 holders have an option image, and compact holders are skipped. A
                // null bitmap shows the placeholder picture instead.
                when (holder.type) {
                    0 -> (holder.binding as PollAnswerItemBinding).storytellerPollOptionImage
                    else -> null
                }?.apply {
                    if (bitmap != null) {
                        setImageBitmap(bitmap)
                    } else {
                        setImageResource(R.drawable.storyteller_ic_photo_picture_placeholder)
                    }
                }
            }
            // Hide the percentage and centre the answer text in each option row
            answers.zip(itemViews.answerHolders).forEach { (answer, holder) ->
                val constraintSet = ConstraintSet()
                // Each row's constraints are cloned, edited and applied back, so only the listed
                // properties change. The anchor guideline is moved to 0 percent.
                constraintSet.clone(holder.constraintLayout)
                constraintSet.setGuidelinePercent(holder.anchorView.id, 0f)
                constraintSet.getConstraint(holder.percentText.id).propertySet.visibility = View.GONE
                constraintSet.getConstraint(holder.answerText.id).layout.horizontalBias = 0.5f
                constraintSet.applyTo(holder.constraintLayout)
                // Titles are limited to two centred lines.
                holder.answerText.text = answer.title
                holder.answerText.gravity = Gravity.CENTER
                holder.answerText.maxLines = 2
                holder.answerText.post(SwitchRunnable(holder, 19))
            }
            itemViews.placeholderView.visibility = View.INVISIBLE
            itemViews.loadingView.visibility = View.INVISIBLE
            itemViews.resultsView.visibility = View.VISIBLE
            // With animations on, the animator is started and then ended at once. With animations
            // off, only cards that have an answer at the same index get an AnswerClickListener.
            if (binding.animationsEnabled) {
                binding.animateIn()
                binding.combinedAnimator.apply {
                    start()
                    end()
                }
            } else {
                itemViews.cardViews.forEachIndexed { index, view ->
                    answers.getOrNull(index)?.let { poll ->
                        view.setOnClickListener(AnswerClickListener(binding, poll, 1))
                    }
                }
            }
        }
    }
}
