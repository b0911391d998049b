/*
 * Checks the progress bar's height for each combination of inputs its caller uses. The bar sits in
 * one composition whose playing and dragging inputs are mutable state. Each step changes that
 * state, advances the main looper so recomposition and any animation can finish, and reads the
 * height the surrounding Box last reported.
 */
package app.support

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import java.time.Duration
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The clip player's progress bar, called as ClipPlayer calls it: expanded while the clip plays, interacting while it is dragged. */
@RunWith(RobolectricTestRunner::class)
class ClipSheetTest {

    @Test
    fun theBarGrowsWhileTheClipPlaysAndMoreWhileDraggedThenShrinksBackWhenPausedAndLetGo() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val playing = mutableStateOf(false)
        val dragging = mutableStateOf(false)
        var height = 0
        activity.setContent {
            Box(Modifier.onGloballyPositioned { height = it.size.height }) {
                ClipSheet(0.5f, playing.value, dragging.value, Color.White, Color.Gray, Modifier)
            }
        }
        // Applies the change, allows one second of looper time, and returns the height in pixels;
        // a height change that took longer than that second would be read partway through.
        val heightAfter = { change: () -> Unit -> change(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); height }
        // Converts dp to whole pixels at the test's display density, e.g. 4 dp at density 1.5
        // gives 6 px, so the expected values follow whatever density the test runs with.
        val dp = { n: Int -> (n * activity.resources.displayMetrics.density).roundToInt() }

        assertEquals(dp(2), heightAfter {})
        // Expected heights are 2 dp at rest, 4 dp while playing, 8 dp while playing and dragged,
        // and 2 dp again once both are false.
        assertEquals(dp(4), heightAfter { playing.value = true })
        assertEquals(dp(8), heightAfter { dragging.value = true })
        assertEquals(dp(2), heightAfter { playing.value = false; dragging.value = false })
    }
}
