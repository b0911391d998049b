package customviews

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import di.DependencyGraph
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoryPlayerTest {

    @Test
    fun theDurationOfALoadedVideoIsGivenInMilliseconds() {
        val storyPlayer = DependencyGraph.getInstance().storyPlayer.get()
        val exo = ExoPlayer.Builder(ApplicationProvider.getApplicationContext<Context>()).build()
        storyPlayer.player = exo
        exo.setMediaItem(MediaItem.fromUri(Uri.fromFile(File("stubs/server/data/storyteller/media/s1-video.mp4"))))
        exo.prepare()
        for (i in 1..300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (exo.duration != C.TIME_UNSET) break
            Thread.sleep(20)
        }
        assertEquals(exo.duration, storyPlayer.durationMs)
        exo.release()
    }
}
