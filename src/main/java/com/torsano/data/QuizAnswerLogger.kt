/*
 * Records a quiz answer and reports it to analytics. One log() call first marks the answer in the
 * quiz answer store, then tracks a QUIZ_QUESTION_ANSWER activity built from the story, page, page
 * action, search state and session categories. When completed is set, it also tracks a
 * QUIZ_COMPLETED activity with mostly the same fields. The repository and session are read when
 * log() runs, not when the logger is built, so positions and search values reflect their state at
 * that moment.
 */
package com.torsano.data

import app.interactions.ActivityTracker
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.StorytellerUserActivity.EventType
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.entities.stories.Story
import app.ads2.StoriesDataModel
import app.ads2.StorytellerDataSource as StoriesDataSource
import filters.serializeFilters
import java.util.HashMap
import stories.findCategory

/**
 * completed decides whether a completion event follows the answer event; the constructor index is
 * sent only as quizQuestions on that completion event, never as the story position.
 */
internal class QuizAnswerLogger (
    private val repository: StoriesDataModel,
    private val story: Story,
    private val page: Page,
    private val quizId: String,
    private val quiz: Quiz,
    private val questionId: String,
    private val answerId: String,
    private val playbackMode: String,
    private val completed: Boolean,
    private val index: Int,
    private val session: StoriesDataSource,
    private val extras: HashMap<String, String>,
) {
    /**
     * The answer is marked before any tracking, so the store is already updated even if building
     * or tracking an activity throws.
     */
    fun log() {
        val uc = repository.voteQuizUseCase
        // This local index shadows the constructor index; it is the story's position taken from
        // the repository, and it fills storyPos in both events.
        val index = repository.getStoryIndex(story)
        // The page position from the repository, used as pageIndex in both events.
        val pIndex = repository.getPageIndex(page)
        // The quiz title, not the text of a single question, is sent as questionText.
        val title = quiz.title
        // The session categories are copied into a list once, so both events resolve moduleType
        // against the same snapshot.
        val categories = session.categories.toList()
        // This is null when there is no search state, which leaves the query, sort order and
        // filter fields null in both events.
        val search = session.searchState

        // Record the chosen answer
        uc.saveQuizAnswerUseCase.store.markAnswer(questionId, answerId)

        // Log the question with the collected answer
        uc.storyAnalytics.trackActivity(
            StorytellerUserActivity(
                eventType = EventType.QUIZ_QUESTION_ANSWER,
                storyId = story.id,
                storyPos = index,
                storyTitle = story.titles.internal,
                longDisplayTitle = story.titles.longDisplay,
                pageId = page.id,
                pageIndex = pIndex,
                hasAction = page.hasAction,
                actionType = page.action?.type?.value,
                source = page.action?.source,
                destinationLabel = ActivityTracker.destinationLabel(
                    page.action?.destinationUrl,
                    page
                ),
                actionValue = page.action?.value,
                contentType = page.type.input,
                pageTitle = page.title,
                categories = story.categoryNames,
                tileTypes = story.categories,
                moduleType = story.findCategory(categories),
                queryTextValueAfter = search?.queryTextValue,
                sortOrderAfter = search?.searchConfig?.sortOrder?.serializedValue,
                filterSelectionsAfter = search?.searchConfig?.serializeFilters(),
                pageCount = story.pageCount,
                editorialLabel = story.eyebrow,
                storyTags = page.metadata ?: story.metadata,
                answerId = answerId,
                quizId = quizId,
                questionId = questionId,
                questionText = title,
                playbackMode = playbackMode,
                isAd = false,
                extras = extras
            )
        )
        // Without completion, only the answer event is tracked.
        if(completed){
            // The completion event repeats the answer event's fields except answerId, adds
            // quizQuestions from this.index, and also prefers page metadata over story metadata
            // for storyTags.
            uc.storyAnalytics.trackActivity(
                StorytellerUserActivity(
                    eventType = EventType.QUIZ_COMPLETED,
                    storyId = story.id,
                    storyPos = index,
                    storyTitle = story.titles.internal,
                    longDisplayTitle = story.titles.longDisplay,
                    pageId = page.id,
                    pageIndex = pIndex,
                    hasAction = page.hasAction,
                    actionType = page.action?.type?.value,
                    actionValue = page.action?.value,
                    source = page.action?.source,
                    destinationLabel = ActivityTracker.destinationLabel(
                        page.action?.destinationUrl,
                        page
                    ),
                    contentType = page.type.input,
                    pageTitle = page.title,
                    categories = story.categoryNames,
                    tileTypes = story.categories,
                    moduleType = story.findCategory(categories),
                    queryTextValueAfter = search?.queryTextValue,
                    sortOrderAfter = search?.searchConfig?.sortOrder?.serializedValue,
                    filterSelectionsAfter = search?.searchConfig?.serializeFilters(),
                    pageCount = story.pageCount,
                    editorialLabel = story.eyebrow,
                    storyTags = page.metadata ?: story.metadata,
                    questionId = questionId,
                    quizId = quizId,
                    quizQuestions = this.index,
                    questionText = title,
                    playbackMode = playbackMode,
                    isAd = false,
                    extras = extras
                )
            )
        }
    }
}
