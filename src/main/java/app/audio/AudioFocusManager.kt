/*
 * Holds an AudioManager for a context and asks it for audio focus. Both the AudioManager and the
 * focus request come lazily from provider objects. The init block reads the music stream volume,
 * so the AudioManager is created as soon as the object is built. requestFocus does nothing when
 * the provider returns a null request.
 */
package app.audio

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import com.torsano.cliprefactoring.presentation.clip.utils.AudioFocusRequestProvider
import com.torsano.cliprefactoring.presentation.clip.utils.AudioManagerProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AudioFocusManager(val context: Context) {

    val audioManager: AudioManager by lazy(AudioManagerProvider(this))
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private var savedVolume: Int = 0

    /**
     * A MutableSharedFlow with default arguments has no replay and no buffer, so emit suspends
     * until every subscriber receives the value, and a value emitted with no subscribers is lost.
     */
    val events = MutableSharedFlow<Boolean>()
    val eventFlow = events.asSharedFlow()

    /**
     * Initializers run in declaration order; audioManager's delegate is declared above this block,
     * so reading it here works, and focusRequest is declared below but is not touched here.
     */
    init {
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    val focusRequest: AudioFocusRequest? by lazy(AudioFocusRequestProvider())

    /**
     * When focusRequest is null nothing is requested, and the result of requestAudioFocus is not
     * kept.
     */
    fun requestFocus() {
        focusRequest?.let {
            audioManager.requestAudioFocus(it)
        }
    }
}
