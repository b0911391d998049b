package app.stories

import com.torsano.domain.entities.UserStatusStore

/**
 * What the user has read, answered and viewed, kept for the current session.
 */
interface StatusRepository {
    fun clear()

    fun addPage(pageId: String)

    fun addQuestionAnswer(questionId: String, answerId: String?)

    fun toUserStatusStore(): UserStatusStore

    fun addAnswer(answerId: String)
}
