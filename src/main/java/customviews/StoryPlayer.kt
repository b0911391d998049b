/*
 * Abstract story player whose shared members all assume the StorytellerPlayerImpl subclass and
 * cast to it. Callers load a story into a PlayerView for a PlaybackOwner, control playback through
 * the abstract methods, and give the player up through unbind. unbind lets the player be released
 * only by the current owner, by an Activity, or by anyone when no owner is held. It then saves the
 * position, clears the error, the pause job, the owner, the view and the pending id, and swaps in
 * a newly built non-premium player that keeps the repeat and shuffle modes.
 */
package customviews

import android.app.Activity
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import com.torsano.ui.customviews.PlayerConfigurer

sealed class StoryPlayer {

    companion object {
        @JvmStatic
        fun unbind(storyPlayer: StoryPlayer, owner: PlaybackOwner) {
            // If the StoryPlayer is any other subclass, this cast throws.
            val storyPlayerImpl = (storyPlayer as StorytellerPlayerImpl)
            val prevOwner = storyPlayerImpl.ownerRef.get()

            storyPlayerImpl.loggingService.info("[request] unbind: current owner ${storyPlayerImpl.ownerRef.get()} asking $owner", "StorytellerPlayerImpl")

            // an Activity may release the player even when it is not the current owner
            val isOverriding = owner is Activity
            // For example, while owner A is held, a non-Activity owner B is refused and logged. An
            // Activity asking proceeds, and so does any owner when none is held.
            if (prevOwner != null && prevOwner != owner && !isOverriding) {
                storyPlayerImpl.loggingService.warn(
                    "[fail] unbind: current owner ${storyPlayerImpl.ownerRef.get()} but $owner asked to release",
                    tag = "StorytellerPlayerImpl",
                    e = null
                )
                return
            }
            // The playback position is kept in resetTime; with no player it is 0.
            storyPlayerImpl.resetTime = storyPlayerImpl.player?.currentPosition ?: 0

            // A refused unbind leaves these to the current owner.
            storyPlayerImpl.ownerChanges.value = null
            storyPlayerImpl.pauseJob?.cancel(null)
            storyPlayerImpl.pauseJob = null

            // clear the shared exoPlayer
            val prevRepeatMode = storyPlayerImpl.player?.repeatMode ?: Player.REPEAT_MODE_OFF
            val prevShuffleMode = storyPlayerImpl.player?.shuffleModeEnabled ?: false
            storyPlayerImpl.releasePlayer()

            // released goes back to false, so a later playback error with a code from 4000 to 4999
            // can make PlayerListener rebuild the player again.
            storyPlayerImpl.released = false

            val configurer = PlayerConfigurer(
                storyPlayerImpl,
                prevRepeatMode,
                prevShuffleMode
            )

            // The replacement player is built with premiumPath false, while the error recovery in
            // PlayerListener uses true.
            storyPlayerImpl.player = storyPlayerImpl.createPlayer(storyPlayerImpl.appContext, premiumPath = false, configurer)

            // release the owner
            storyPlayerImpl.ownerRef.clear()
            storyPlayerImpl.videoView.clear()
            storyPlayerImpl.pendingPlayId.value = null

            val possiblyOverriding = if (isOverriding) ", and $owner override current owner" else ""
            storyPlayerImpl.loggingService.info("[success] unbind: current owner ${storyPlayerImpl.ownerRef.get()} released$possiblyOverriding", tag = "StorytellerPlayerImpl")
        }
    }

    /**
     * The title is the pending play id, which unbind sets to null.
     */
    val title: String?
        get() = (this as StorytellerPlayerImpl).pendingPlayId.value

    abstract fun seekTo(positionMs: Long)

    abstract fun release(id: String? = null, event: PlayerContinuation? = null)

    // duration in milliseconds; null while the player reports its unset-duration marker
    val durationMs: Long?
        get() = (this as StorytellerPlayerImpl).player?.duration
            ?.takeUnless { it == -9223372036854775807L }

    abstract fun setPlaying(play: Boolean, force: Boolean)

    abstract fun loadStory(
        id: String,
        videoUrl: String,
        owner: PlaybackOwner,
        playWhenReady: Boolean,
        view: PlayerView,
        from: PlayerContinuation?
    )

    abstract suspend fun prepareSource(id: String, repeatMode: Int, playWhenReady: Boolean, from: PlayerContinuation)
}
