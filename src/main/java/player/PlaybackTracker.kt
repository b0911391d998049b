package player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import com.torsano.cliprefactoring.presentation.clip.single.PauseOnReasonLambda
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason

internal class PlaybackTracker (
    val context: Context,
    val callback: PauseOnReasonLambda
) {
    // Pauses the clip when audio is about to become noisy or a headset is unplugged.
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The sticky headset state delivered on registration is not an unplug.
            if (isInitialStickyBroadcast) return
            if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY || intent.getIntExtra("state", 1) == 0) {
                callback(PlaybackStopReason.HEADPHONES_UNPLUGGED)
            }
        }
    }
    /**
     * Starts false; set while the receiver is registered.
     */
    var isRegistered: Boolean = false

}
