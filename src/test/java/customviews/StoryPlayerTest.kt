/*
 * Checks that the story player reports a loaded video's duration in milliseconds, using a proxy
 * ExoPlayer whose getDuration returns 10 000 and whose other methods return null.
 */
package customviews

import androidx.media3.exoplayer.ExoPlayer
import di.DependencyGraph
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoryPlayerTest {

    @Test
    fun theDurationOfALoadedVideoIsGivenInMilliseconds() {
        val storyPlayer = DependencyGraph.getInstance().storyPlayer.get()
        // a player with a 10 s video loaded: ExoPlayer gives its duration in milliseconds
        storyPlayer.player = Proxy.newProxyInstance(ExoPlayer::class.java.classLoader, arrayOf(ExoPlayer::class.java)) { _, method, _ ->
            if (method.name == "getDuration") 10_000L else null
        } as ExoPlayer
        assertEquals(10_000L, storyPlayer.durationMs)
        // The proxy is taken off the player again after the check.
        storyPlayer.player = null
    }
}
