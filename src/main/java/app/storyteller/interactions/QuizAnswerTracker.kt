/*
 * Each call first writes the answer into the shared status repository and then reports either one
 * event or two events to the sink, in that order. Because the repository write comes first, it is
 * not undone if reporting fails.
 */
package app.storyteller.interactions

import app.ads2.StorytellerDataSource
import app.interactions.Sink
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.StorytellerUserActivity.EventType

/**
 * Records a quiz answer: the answer is kept in the user's read status, and the answer (and, on the
 * quiz's last question, the quiz's completion) is reported as user activity.
 */
class QuizAnswerTracker(
    val saveQuizAnswerUseCase: LikeStatusHolder,
    val storyAnalyticsUseCases: Sink
) {
    suspend operator fun invoke(
        storyId: String,
        storyTitle: String?,
        pageIndex: String,
        segmentCount: String,
        contentOwnerId: String?,
        quizId: String,
        questionId: String,
        answerId: String,
        globalMuteState: String,
        lastQuestion: Boolean,
        dataSource: StorytellerDataSource,
        customerProperties: HashMap<String, Any>,
    ) {
        saveQuizAnswerUseCase.statusRepo.addQuestionAnswer(questionId, answerId)
        // A pageIndex that is not an integer, such as "" or "2a", yields a null pageIndex instead
        // of throwing; every customer property value is stored as its toString form.
        val activity = StorytellerUserActivity(
            type = EventType.QUIZ_QUESTION_ANSWER,
            storyId = storyId,
            storyTitle = storyTitle,
            pageIndex = pageIndex.toIntOrNull(),
            categories = dataSource.categories,
            playbackMode = globalMuteState,
            quizId = quizId,
            questionId = questionId,
            answerId = answerId,
            extras = customerProperties.mapValues { it.value.toString() },
        )
        storyAnalyticsUseCases.report(activity)
        if (lastQuestion) {
            // The completion event keeps every field of the answer event except the question and
            // answer ids, which are cleared; with lastQuestion true, the sink receives
            // QUIZ_QUESTION_ANSWER followed by QUIZ_COMPLETED.
            storyAnalyticsUseCases.report(activity.copy(type = EventType.QUIZ_COMPLETED, questionId = null, answerId = null))
        }
    }
}
