package app.pager

import android.content.Context
import android.database.ContentObserver
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.media3.common.Player
import com.torsano.ui.pager.AudioFocusReleaseTask
import com.torsano.ui.pager.AudioManagerProvider
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import mute.GlobalMuteStateManager

/**
 * Holds the story player's audio focus: asked for while a story plays with sound, given back
 * 200 ms after the page stops. With system volume sync, a volume key press that brings the
 * music volume to 0 mutes the stories, and one that raises it unmutes them.
 */
class StoryAudioFocusManager(
    val context: Context,
    val globalMuteStateManager: GlobalMuteStateManager,
) : AudioManager.OnAudioFocusChangeListener {
    val audioManagerLazy: Lazy<AudioManager> = lazy(AudioManagerProvider(this))
    val focusRequest: AudioFocusRequest =
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
            )
            .setOnAudioFocusChangeListener(this)
            .build()
    val pageVisibility = MutableSharedFlow<Boolean>()
    val playbackStateFlow = MutableSharedFlow<Boolean>()

    /** Whether a volume key has brought the music volume to 0: the pager applies it as the mute state. */
    val enabledFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    var volumeKeyPressed = false
    private var focused = false
    private var player: Player? = null
    private val scope = MainScope()

    val contentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            if (!volumeKeyPressed) return
            volumeKeyPressed = false
            enabledFlow.tryEmit(audioManagerLazy.value.getStreamVolume(AudioManager.STREAM_MUSIC) == 0)
        }
    }

    fun hasAudioFocus(): Boolean = focused

    fun isPlaybackActive(): Boolean = player?.isPlaying == true

    fun requestAudioFocus() {
        focused = audioManagerLazy.value.requestAudioFocus(focusRequest) ==
                AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    /** Called when a page starts [player]; focus is asked for only when the sound is on. */
    fun requestFocus(player: Player?) {
        this.player = player
        if (!globalMuteStateManager.mutedState.value) requestAudioFocus()
    }

    fun abandonFocus() {
        player = null
        focused = false
        scope.launch { AudioFocusReleaseTask(this@StoryAudioFocusManager)() }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        focused = focusChange == AudioManager.AUDIOFOCUS_GAIN
        if (!focused) player?.pause()
    }
}
