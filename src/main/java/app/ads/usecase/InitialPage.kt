package app.ads.usecase

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.remote.dtos.PageType

/**
 * Returns the initial page of a story that should be shown to the user.
 * 
 * This is the first read page of the story, or its first page if none was read.
 * If the story has quizzes, the first unanswered quiz question may be returned instead.
 */
internal fun getInitialPage(
    story: Story,
    readPages: Set<String>,
    quizToPages: Map<String?, List<Page>>,
    answeredQuestions: Set<String>
): Page {
    // Takes the earliest read page in story order, else the first page. It throws only when the
    // story has no page ids.
    val pageToOpen = (readPages intersect story.pageIds).let { commonPage ->
        val firstCommonPage = story.pageIds.firstOrNull { it in commonPage }
        firstCommonPage ?: story.pageIds.firstOrNull()
    } ?: throw IllegalArgumentException("Getting initial page failed. storyId=${story.id} does not contain any pages")

    val firstPage = story.getPage(pageToOpen)
        ?: throw IllegalArgumentException("Getting initial page failed. storyId=${story.id} does not contain pageId=${pageToOpen}")

    // Returns the first unanswered non-summary question of this story's quiz, or the quiz page
    // once all are answered.
    return if (firstPage.type == PageType.QUIZ) {
        // first page is a quiz so we need to figure out which question to load
        val questionIds = quizToPages[firstPage.engagementData.quiz.quizId]
            ?: error("quizToPages does not contain quizId=${firstPage.engagementData.quiz.quizId}")
        val noSummaryQuizzes = questionIds
            .filter { it.storyId == story.id }
            .filterNot { it.engagementData.quiz.isSummary }

        return noSummaryQuizzes.firstOrNull { !answeredQuestions.contains(it.engagementData.quiz.questionId) } ?: firstPage
    } else {
        if(story.pages.isNotEmpty()){
            val hasQuizzes = story.pages.any { it.type == PageType.QUIZ }

            if(!hasQuizzes){
                firstPage //no quizzes in story, return first page as usual
            }else{
                val quizzes = story.pages.filter { it.isQuiz }

                // Each quiz is looked up once, even when it spans several pages. A quiz missing
                // from quizToPages throws.
                val quizQuestions = quizzes.map { it.engagementData.quiz.quizId }.distinct().map {
                    quizToPages[it]
                        ?: error("quizToPages does not contain quizId=${it}")

                }.flatten()

                val noSummaryQuizzes = quizQuestions
                    .filter { it.storyId == story.id }
                    .filterNot { it.engagementData.quiz.isSummary }

                val uncompletedQuiz = noSummaryQuizzes.firstOrNull { !answeredQuestions.contains(it.engagementData.quiz.questionId) } ?: return firstPage

                // The unanswered question wins only if it comes before firstPage in pageIds. An id
                // missing from pageIds gives -1 and so counts as earlier.
                if((story.pageIds.indexOf(uncompletedQuiz.id) < story.pageIds.indexOf(firstPage.id))){
                    uncompletedQuiz
                }else{
                    firstPage
                }
            }
        }else{
            firstPage
        }
    }
}
