package ui.state

import androidx.media3.common.Player
import com.torsano.domain.clips.entities.Clip
import com.torsano.ui.customviews.PlayerState
import customviews.StoryPlayer
import customviews.StorytellerPlayerImpl
import customviews.UnitInstance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * One TV pager page's playback of its clip on the shared story player: what the page shows
 * (Idle until the clip's first frame, then Loaded; Pause once the page is left; Error when the
 * player fails). The TV pager keeps one per clip id.
 */
class ClipPlaybackController(
    @JvmField val autoReloadEnabled: Boolean,
    @JvmField val storyPlayer: StoryPlayer
) {
    @JvmField
    val playbackState = MutableStateFlow<PlaybackState>(IdleState.INSTANCE)

    private val player: StorytellerPlayerImpl
        get() = storyPlayer as StorytellerPlayerImpl

    /** Plays the clip once its first frame shows; it loops unless the feed moves on by itself. */
    suspend fun loadClip(clip: Clip) {
        playbackState.value = IdleState.INSTANCE
        val repeatMode = if (autoReloadEnabled) Player.REPEAT_MODE_OFF else Player.REPEAT_MODE_ONE
        player.prepareSource(clip.id, repeatMode, false, UnitInstance)
        playbackState.value = LoadedState.INSTANCE
    }

    /** Suspends until the clip shows (its first frame) or fails. */
    suspend fun awaitReady() {
        playbackState.first { it is LoadedState || it is ErrorState }
    }

    /** Follows the player's errors while the page is current: an error shows the error state. */
    suspend fun preload() {
        player.ownerChangesFlow.filterNotNull().collect { playbackState.value = ErrorState.INSTANCE }
    }

    /** Runs action each time the clip has played to its end (or looped). */
    suspend fun runAction(action: () -> Unit) {
        merge(player.playbackStateFlow.drop(1).filter { it == PlayerState.Ended }.map { }, player.eventsFlow)
            .collect { action() }
    }
}
