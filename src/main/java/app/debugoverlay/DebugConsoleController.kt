/*
 * Puts a PlayerConsoleDrawable on the PlayerView's foreground when the debug console preference is
 * on.
 */
package app.debugoverlay

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import storyteller.prefs.PreferenceService
import storyteller.prefs.PrefsService

class DebugConsoleController(val preferences: PreferenceService) {

    fun setDebugOverlay(view: PlayerView, player: ExoPlayer?) {
        // Throws ClassCastException if preferences is any other PreferenceService type.
        val debugOverlayEnabled =
            (preferences as PrefsService).sharedPreferences.value
                .getBoolean("StorytellerPrefs.PREFS_KEY_DEBUG_VIDEO_CONSOLE", false)

        if (!debugOverlayEnabled) {
            return
        }

        // A null player clears the foreground. When the preference is off, the existing foreground
        // is left as it was.
        view.foreground = player?.let {
            PlayerConsoleDrawable(player)
        }
    }
}
