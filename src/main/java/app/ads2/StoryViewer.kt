package app.ads2

/**
 * A story page on screen that StoryNavigator asks before moving to the next page: the quiz page
 * fragment (app.pager.flow.PageFragment) registers in StoryNavigator.storyViewers while resumed.
 */
interface StoryViewer {
    val viewModel: QuizViewer
}

/**
 * The quiz state a story page holds the navigation back with.
 */
interface QuizViewer {
    val canAdvance: Boolean
    val isSummaryQuiz: Boolean

    fun submitTimeoutAnswer()
}
