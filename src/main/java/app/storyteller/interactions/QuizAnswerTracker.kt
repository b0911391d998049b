package app.storyteller.interactions

import app.interactions.Sink

/**
 * Holds dependencies only; the class declares no behaviour.
 */
class QuizAnswerTracker(
    val saveQuizAnswerUseCase: LikeStatusHolder,
    val storyAnalyticsUseCases: Sink
) {
}
