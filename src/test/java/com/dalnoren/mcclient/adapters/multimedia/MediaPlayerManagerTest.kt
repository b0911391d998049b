/*
 * Checks that when a second file starts playing over a first, only the second caller's listener
 * hears of the end. A static field is cleared so the singleton starts fresh, both URLs get media
 * info in the shadow player, and the main looper is idled after each play.
 */
package com.dalnoren.mcclient.adapters.multimedia

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaPlayerManagerTest {

    @Test
    fun aSecondFileTellsItsOwnCallerWhenItEnds() {
        // Clears the static field named mp by reflection so a player left by another test in the
        // same JVM does not carry over; the test depends on that private name.
        ReflectionHelpers.setStaticField(MediaPlayerManager::class.java, "mp", null)
        val completed = mutableListOf<String>()
        fun listener(name: String) = object : MediaPlayerManager.MediaPlayerEventsListener {
            override fun onAudioPlayedCompleted() { completed += name }
            override fun onAudioPlayFileError() {}
        }
        for (url in listOf("http://127.0.0.1/a.mp3", "http://127.0.0.1/b.mp3"))
            // Registers each URL with the shadow player as 1000 ms long with no preparation delay,
            // so the shadow player can prepare and play it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(1000, 0))

        MediaPlayerManager.getInstance().playFile("http://127.0.0.1/a.mp3", listener("first"))
        shadowOf(Looper.getMainLooper()).idle()
        MediaPlayerManager.getInstance().playFile("http://127.0.0.1/b.mp3", listener("second"))
        // Two seconds is past b's 1000 ms length, so its completion fires; expecting only "second"
        // means a's playback must not report an end to its listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf("second"), completed)
    }
}
