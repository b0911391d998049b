/*
 * Handles a tap on a quiz or poll answer card. Kind 0 means the target is a QuizViewBinder, and
 * any other value means a PollResultsView. A quiz tap stores the chosen answer id and passes the
 * answer to the view model's interaction handler. A poll tap records the vote in the handler's
 * per-page poll state and marks it in the user status store. It then tracks a VOTED_POLL activity,
 * shows the results and disables every answer card. Both target and answerModel are cast with as,
 * so callers must pair kind with matching types.
 */
package app.ui.quiz

import android.os.Parcelable
import android.view.View
import app.interactions.Sink as DefaultActivityTracker
import app.poll.view.PollResultsView
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.polls.PollAnswer
import com.torsano.domain.entities.quiz.QuizAnswer
import com.torsano.feed.StoryCategoryLookup
import serialization.toAnalyticsString
import ui.focus.ViewFocusItem

/**
 * Click listener for quiz and poll answers; [kind] selects which of the two [target] is.
 */
internal class AnswerClickListener<T : Any, U : Parcelable>(
    private val target: T,
    private val answerModel: U,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> with(target as QuizViewBinder) {
                val answer = answerModel as QuizAnswer
                selectedAnswerId = answer.id
                val answerId = answer.id
                val quiz = viewModel.quiz
                val playbackMode = viewModel.playbackMode
                // Sends the answer id together with the story, page, quiz, playback mode, data
                // source and location held by the binder's view model.
                viewModel.interactionHandler.answerQuiz(
                    viewModel.story,
                    viewModel.page,
                    quiz,
                    answerId,
                    playbackMode,
                    viewModel.dataSource,
                    viewModel.location
                )
            }
            else -> with(target as PollResultsView) {
                val answer = answerModel as PollAnswer
                val handler = viewModel.interactionHandler
                val story = viewModel.story
                val page = viewModel.page
                val answerId = answer.id
                val dataSource = viewModel.dataSource
                val playbackMode = viewModel.playbackMode
                // Records the vote on the page's poll and reports it as a VOTED_POLL activity
                val pollState = checkNotNull(handler.pollData[page.id]) {
                    "voteOnPoll pollData does not contain pageId=" + page.id
                }
                // compareAndSet stores answerId only while no answer is recorded, so an earlier
                // vote for this page is kept.
                pollState.votedAnswer.compareAndSet(null, answerId)
                // Both indexes come from the handler's lookups and are only used in the tracked
                // activity.
                val storyIndex = handler.storyIndexOf(story)
                val pageIndex = handler.pageIndexOf(page)
                // Snapshot of the data source's categories, used to find the story's current
                // category for the activity.
                val categoryList = dataSource.categories.toList()
                val searchContext = dataSource.searchContext
                // The mute state is read once, at the moment of the vote.
                val isMuted = handler.playerState.muted.value
                val interactions = handler.interactions
                interactions.userStatus.store.markPollVoted(answerId)
                // The activity carries story, page, action, search and category fields. Metadata
                // falls back from the page to the story, isAd is always false here, and the action
                // url is resolved through DefaultActivityTracker.
                interactions.activityTracker.track(
                    StorytellerUserActivity(
                        type = StorytellerUserActivity.EventType.VOTED_POLL,
                        storyId = story.id,
                        storyIndex = storyIndex,
                        storyTitle = story.titles.internal,
                        storyDisplayTitle = story.titles.longDisplay,
                        storyPageCount = story.pageCount,
                        isMuted = isMuted,
                        pageId = page.id,
                        pageType = page.type.value,
                        pageIndex = pageIndex,
                        pageTitle = page.title,
                        pageActionType = page.action?.type?.value,
                        pageHasAction = page.hasAction,
                        pageActionText = page.action?.text,
                        pageActionUrl = DefaultActivityTracker.resolveActionUrl(page.action?.url, page),
                        pageActionTarget = page.action?.target,
                        searchTerm = searchContext?.term,
                        searchSort = searchContext?.filters?.sortOrder?.serializedValue,
                        searchFilter = searchContext?.filters?.toAnalyticsString(),
                        playbackMode = playbackMode,
                        isAd = false,
                        pollAnswerId = answerId,
                        categories = story.categoryNames,
                        currentCategory = StoryCategoryLookup.findCategory(story, categoryList),
                        categoryDetails = story.categories,
                        metadata = page.metadata ?: story.metadata,
                        eyebrow = story.eyebrow,
                        location = viewModel.location,
                    )
                )
                // Adds the answer id to the view's votedPolls set, alongside the per-page poll
                // state set above.
                votedPolls.answerIds.add(answerId)
                showResults(answer)
                // Answers can no longer be chosen once a vote was cast
                for (card in binding.answerCards()) {
                    // Clearing the listener, dropping the card from focus handling (when a focus
                    // manager exists) and making it unclickable together stop any further vote by
                    // touch or focus navigation.
                    card.setOnClickListener(null)
                    focusManager?.remove(ViewFocusItem(card))
                    card.isClickable = false
                }
            }
        }
    }

}
