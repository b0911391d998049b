/*
 * Drives the ExoPlayer audio service through its start intents in order. Play with stream data
 * loads the stream's URL and sets the player to play when ready. Pause clears that flag, play sets
 * it again, and stop makes the service stop itself. Each startCommand passes a rising start id,
 * and the binder from onBind is checked to hand back the same service.
 */
package audio

import android.content.Intent
import android.net.Uri
import audio.service.AudioServiceBinder
import com.drametor.library.audio.player.AudioStreamData
import com.drametor.library.audio.player.exoplayer.ExoPlayerAudioService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioServiceTest {

    @Test
    fun playLoadsTheStreamPauseAndPlayToggleItAndStopEndsTheService() {
        // The URL points at a local port; the assertions inspect only the player's media item and
        // play flag, not any fetched audio.
        val stream = AudioStreamData("http://127.0.0.1:18089/radio.mp3")
        val controller = Robolectric.buildService(ExoPlayerAudioService::class.java,
            Intent("ACTION_PLAY").putExtra("EXTRA_AUDIO_DATA", stream)).create().startCommand(0, 1)
        val service = controller.get()
        assertEquals(stream, service.currentStream)
        assertEquals(Uri.parse(stream.url), service.player.currentMediaItem!!.localConfiguration!!.uri)
        assertTrue(service.player.playWhenReady)
        assertSame(service, (service.onBind(Intent()) as AudioServiceBinder).service)

        controller.withIntent(Intent("ACTION_PAUSE")).startCommand(0, 2)
        assertFalse(service.player.playWhenReady)
        controller.withIntent(Intent("ACTION_PLAY")).startCommand(0, 3)
        assertTrue(service.player.playWhenReady)

        controller.withIntent(Intent("ACTION_STOP")).startCommand(0, 4)
        assertTrue(shadowOf(service).isStoppedBySelf)
        // destroy runs the service's onDestroy within the test once the stop has been checked.
        controller.destroy()
    }
}
