/*
 * Builds the text a user shares for a story page by filling the placeholders in templates from the
 * sharing instructions in settings. Poll pages use the user's recorded vote from the shared
 * stories data model and quiz pages use the recorded quiz score. Any other page type uses the
 * email or default template. When the settings hold the default instructions, no template is used
 * at all.
 */
package app.ads.usecase

import app.ads2.StoriesDataModel
import app.settings.SettingsRepository2
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.settings.entities.SharingInstructions
import com.torsano.remote.dtos.PageType

class SharingTextBuilder(
    val settingsRepository: SettingsRepository2,
    val storiesDataModel: StoriesDataModel,
) {
    fun buildSharingText(
        storyTitle: String,
        storyLink: String,
        page: Page,
        forEmail: Boolean,
    ): String {
        // Settings are loaded again on every call, so a change to the sharing instructions applies
        // to the next text that is built.
        val sharingInstructions = settingsRepository.loadSettings().sharingInstructions
        // When the instructions equal the default instance, the result is the title, a blank line
        // and the link; for example "Title\n\nlink".
        if (sharingInstructions == SharingInstructions.DEFAULT_INSTANCE) {
            return "$storyTitle\n\n$storyLink"
        }
        var text = ""
        when (page.type) {
            PageType.POLL -> {
                val poll = page.engagementData.poll
                // The lock on the data model guards only the read of the votes map; the lookup by
                // page id happens after the lock is released.
                val pollUserResult = synchronized(storiesDataModel) {
                    storiesDataModel.pollVotes
                }[page.id]

                // find the selected answer text if answered
                val answerId = pollUserResult?.answerId?.value as String?
                val answeredAnswer = poll.answers.firstOrNull { it.id == answerId }?.answer ?: ""

                // The template is chosen by two flags, email or not and answered or not. For
                // example, if answerId is "a2", "[POLLANSWERID]" inside the link becomes "a2"
                // before the link replaces "[LINK]". When there is no answer, both the answer text
                // and the answer id become empty strings.
                text = if (forEmail) {
                    if (answerId != null) sharingInstructions.poll.emailAnswered else sharingInstructions.poll.emailUnanswered
                } else {
                    if (answerId != null) sharingInstructions.poll.answered else sharingInstructions.poll.unanswered
                }
                    .replace("[POLLQUESTION]", poll.question)
                    .replace("[POLLANSWER]", answeredAnswer)
                    .replace("[LINK]", storyLink.replace("[POLLANSWERID]", answerId ?: ""))
            }

            PageType.QUIZ -> {
                val quiz = page.engagementData.quiz
                // Quiz results are keyed by quiz id, not by page id.
                val quizUserData = synchronized(storiesDataModel) {
                    storiesDataModel.quizData
                }[page.engagementData.quiz.quizId]
                val correctAnswersCount = quizUserData?.score

                text = sharingInstructions.quiz
                    .replace("[LINK]", storyLink)
                    .replace("[TRIVIAQUIZSCORE]", correctAnswersCount.toString())
                    .replace("[TRIVIAQUIZTITLE]", quiz.title)
                    .replace("[TRIVIAQUIZID]", quiz.quizId)
            }

            else -> {
                // Both templates take the same two placeholders; only the source template differs.
                text = if (forEmail) {
                    sharingInstructions.email.replace("[STORYTITLE]", storyTitle)
                        .replace("[LINK]", storyLink)
                } else {
                    sharingInstructions.default.replace("[STORYTITLE]", storyTitle)
                        .replace("[LINK]", storyLink)
                }
            }
        }

        return text
    }

    companion object
}
