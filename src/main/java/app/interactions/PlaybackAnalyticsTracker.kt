/*
 * Holds one clip's playback flags and a single coroutine job that collects the story's events for
 * that clip. reset clears the flags and restarts that job.
 */
package app.interactions

import app.playback.PlaybackScope
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import customviews.StoryPlayer
import customviews.StorytellerPlayerImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlaybackAnalyticsTracker(
    private val playbackAnalyticsUsecases: PlaybackAnalyticsUsecases,
    private val storytellerPlayer: StoryPlayer,
    private val story: Story,
    index: Int,
    private val page: Page,
    private val scope: PlaybackScope,
    private val analyticsParams: HashMap<String,String>
) {

    var isPlaybackStarted: Boolean = false
    var isPaused: Boolean = false
    var lastPositionMs: Long = 0L
    /**
     * Stored one-based, so index 0 gives clipIndex 1.
     */
    private val clipIndex: Int = index + 1
    var reportJob: Job? = null

    private var isFirstReport: Boolean = true

    fun reset() {
        isPlaybackStarted = false
        isPaused = false
        lastPositionMs = 0L
        // storytellerPlayer must be a StorytellerPlayerImpl, or this cast throws.
        val p = (storytellerPlayer as StorytellerPlayerImpl).player
        // Cancelling first means repeated resets replace collectors rather than stack them. With a
        // null player the old job is still cancelled and none starts.
        reportJob?.cancel()
        if (p != null) {
            reportJob = scope.launch {
                storyEventsCollector(
                    StoryRepositoryScope(p, story, clipIndex),
                    page,
                    scope,
                    analyticsParams
                )
            }
        }
    }
}
