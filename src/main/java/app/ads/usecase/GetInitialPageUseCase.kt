package app.ads.usecase

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

/**
 * The page a story opens on (see [getInitialPage]), for the stories data model.
 */
class GetInitialPageUseCase {
    fun getInitialPage(
        story: Story,
        readPageIds: Set<String>,
        quizPages: Map<String?, List<Page>>,
        answeredQuizQuestionAnswerIds: Set<String>,
    ): Page = app.ads.usecase.getInitialPage(story, readPageIds, quizPages, answeredQuizQuestionAnswerIds)
}
