package app.stories

import com.torsano.domain.entities.UserStatusStore

/**
 * What the user has read, answered and viewed, kept for the current session.
 */
interface StatusRepository {
    /** Ids of single clips asked for that the next clips fetch still has to look up. */
    val requestedClipIds: MutableSet<String>

    fun clear()

    fun addPage(pageId: String)

    fun addQuestionAnswer(questionId: String, answerId: String?)

    fun toUserStatusStore(): UserStatusStore

    fun addAnswer(answerId: String)
}
