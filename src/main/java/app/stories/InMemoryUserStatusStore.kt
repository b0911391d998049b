/*
 * Holds the user's story status in memory: read pages, poll answers, quiz answers and viewed
 * clips. Each list starts from the store saved in the PrefsService when the object is built. The
 * add methods and clear are synchronized on the instance, and toUserStatusStore turns the lists
 * back into a capped UserStatusStore snapshot.
 */
package app.stories

import com.torsano.domain.entities.UserStatusStore
import storyteller.prefs.PrefsService
import storyteller.prefs.ReadStatusService

class InMemoryUserStatusStore(
  val readStatusService: ReadStatusService,
  inMemoryClipLikeService: ClipPreferences,
  inMemoryClipShareService: PlaybackState
) : StatusRepository {

  /**
   * Each ArrayList copies the saved list, so later adds leave the saved store untouched; the cast
   * needs the given ReadStatusService to be a PrefsService.
   */
  val pageIds = ArrayList((readStatusService as PrefsService).getUserStatusStore().readPagesStore)
  val answerIds = ArrayList((readStatusService as PrefsService).getUserStatusStore().pollAnswerStore)
  /**
   * A missing quiz store starts as an empty list.
   */
  val questionAnswers = ArrayList((readStatusService as PrefsService).getUserStatusStore().quizAnswerStore ?: emptyList())
  val clipIds = ArrayList((readStatusService as PrefsService).getUserStatusStore().viewedClipsStore)
  /**
   * clear() leaves this set as it is.
   */
  override val requestedClipIds: MutableSet<String> = mutableSetOf()

  @Synchronized
  override fun clear() {
    pageIds.clear()
    answerIds.clear()
    questionAnswers.clear()
    clipIds.clear()
  }

  @Synchronized
  override fun addPage(pageId: String) {
    if (!pageIds.contains(pageId)) {
      pageIds.add(pageId)
    }
  }

  @Synchronized
  override fun addQuestionAnswer(questionId: String, answerId: String?) {
    // Keyed by question id, so a later answer to the same question is ignored even when it
    // differs: the first answer wins.
    if (!questionAnswers.map { it.first }.contains(questionId)) {
      questionAnswers.add(Pair(questionId, answerId))
    }
  }

  // Keeps only the most recent distinct entries of each list.
  @Synchronized
  override fun toUserStatusStore(): UserStatusStore {
    // For example, 4500 distinct page ids keep the last 4000 and drop the oldest 500.
    return UserStatusStore(
      readPagesStore = pageIds.distinct().takeLast(4000),
      pollAnswerStore = answerIds.distinct().takeLast(1000),
      quizAnswerStore = questionAnswers.distinct().takeLast(1000),
      viewedClipsStore = clipIds.distinct().takeLast(4000)
    )
  }

  @Synchronized
  override fun addAnswer(answerId: String) {
    if (!answerIds.contains(answerId)) {
      answerIds.add(answerId)
    }
  }
}
