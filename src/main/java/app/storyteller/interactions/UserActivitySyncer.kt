/*
 * Fetches the user's activity for the stored external id and replays it into local stores:
 * answers, read pages, liked clips, quiz and question answers, the viewed-order state, and the
 * card sets. It then persists the rebuilt status store through the preferences service. A missing
 * id, a failed fetch or a null result ends the sync before anything local changes. Several
 * dependencies are cast to concrete classes, so they must be supplied as those types.
 */
package app.storyteller.interactions

import cards2.RepositoryHolder
import cards2.ServiceHolder
import clipcache.ClipCacheService
import app.clips2.ClipIdCacheWriter
import app.stories.PlaybackState as ClipIdRecorder
import clips.StoryLinkService
import com.torsano.data.stories.TriviaQuizAnswers
import com.torsano.data.stories.UserActivityDto
import com.torsano.domain.entities.UserStatusStore
import kotlinx.coroutines.flow.update
import logging.LoggingService
import storyteller.prefs.PrefsService
import storyteller.prefs.StorytellerDependencies
import app.stories.ClipPreferences
import app.stories.InMemoryUserStatusStore
import app.stories.StatusRepository
import app.stories.UserActivityLoader

class UserActivitySyncer(
    val userActivityDtoRepo: UserActivityLoader,
    val statusRepo: StatusRepository,
    val loggingService: LoggingService,
    val inMemoryClipLikeService: ClipPreferences,
    val userService: StorytellerDependencies,
    val clipShareService: ClipIdRecorder,
    val clipRecordService: ClipIdCacheWriter,
    val storyLinkService: StoryLinkService,
    val seenCardsService: ServiceHolder,
    val cardsService: RepositoryHolder
) {

    suspend fun syncUserActivity() {
        val userId = (userService.prefsService as PrefsService).getExternalId() ?: return

        try {
            // The fetch leaves its result on the loader instead of returning it; the result is
            // read back from userActivity below.
            userActivityDtoRepo.fetchUserActivity(userId)
        } catch (ex: Exception) {
            loggingService.error("Problems with getting user activity data", "Fablecraft", ex)
            return
        }

        val userActivity: UserActivityDto = userActivityDtoRepo.userActivity ?: return
        val statusRepo: InMemoryUserStatusStore = this.statusRepo as InMemoryUserStatusStore

        // Clearing first makes the status store mirror the fetched data instead of merging with
        // it, and a null list leaves its part empty. The liked-clip and card stores are only added
        // to, never cleared.
        statusRepo.clear()
        userActivity.answerIds?.forEach { answerId ->
            statusRepo.addAnswer(answerId)
        }
        userActivity.pageIds?.forEach { pageId ->
            statusRepo.addPage(pageId)
        }
        userActivity.clipIds?.let { clipIds ->
            clipIds.forEach { clipId ->
                inMemoryClipLikeService.likedClips[clipId] = true
            }
            clipRecordService.addClipIds(clipIds.toSet())
        }

        userActivity.quizAnswers?.forEach { quizAnswer: TriviaQuizAnswers ->
            statusRepo.addQuestionAnswer(quizAnswer.questionId, quizAnswer.answerId)
        }
        // Each id is added with a null answer, so ids [q1, q2] become (q1, null) and (q2, null).
        // The add holds the store's monitor, which is the same lock taken for the save below.
        userActivity.questionAnswers?.let { questionIds ->
            synchronized(statusRepo) {
                statusRepo.questionAnswers.addAll(questionIds.map { it to null })
            }

            clipShareService.recordClipIds(questionIds.toSet())
        }
        userActivity.viewedOrder?.let { viewedOrder ->
            val clipCacheService = storyLinkService.repository as ClipCacheService
            val stateStore = clipCacheService.cacheDataSource.store
            // The update ignores the previous value, so the fetched viewed order replaces whatever
            // state the cache held.
            stateStore.state.update { viewedOrder }
        }

        // Card ids go into the inactive set and seen-card ids into the active set; converting to a
        // set drops any duplicate ids first.
        userActivity.cardIds?.let { cardIds ->
            cardsService.repository.cacheHolder.storage.inactiveSet.addAll(cardIds.toSet())
        }

        userActivity.seenCardIds?.let { seenCardIds ->
            seenCardsService.repository.cacheHolder.storage.activeSet.addAll(seenCardIds.toSet())
        }

        // The whole rebuilt store is converted and saved under its lock, so the saved snapshot
        // includes every step above.
        synchronized(statusRepo) {
            val preferenceService = statusRepo.readStatusService
            val userStatusStore: UserStatusStore = statusRepo.toUserStatusStore()
            (preferenceService as PrefsService).saveUserStatusStore(userStatusStore)
        }
    }
}
