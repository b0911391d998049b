/*
 * Checks how SheetStateSyncCoroutine treats a standard bottom sheet that starts Expanded when the
 * state holds a loaded FULL model. It composes a BottomSheetScaffold in a Robolectric
 * ComponentActivity and captures its SheetState and the scope remembered in the composition. The
 * sync runs in that scope, and idleFor advances the looper clock, so sheet animations and the
 * coroutine finish before currentValue is read. The second step hides the sheet in the same
 * coroutine before syncing again, and expects the sheet to stay Hidden.
 */
package com.torsano.ui.bottomsheet.instant

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bottomsheet.BottomSheetModel
import com.torsano.ui.bottomsheet.BottomSheetConfig
import java.time.Duration
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import state.singleton.InstantSheetState

/** The instant sheet's sync after its value changes, for a loaded full-height sheet that was expanded. */
@RunWith(RobolectricTestRunner::class)
class SheetStateSyncCoroutineTest {

    @Test
    fun aFullSheetThatWasExpandedIsNotCollapsedToPartial() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Assigned during the first composition, which setContent runs before the code below reads
        // them.
        lateinit var sheetState: SheetState
        lateinit var scope: CoroutineScope
        activity.setContent {
            // skipHiddenState = false lets hide() reach Hidden instead of stopping at a partial
            // state.
            sheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded, skipHiddenState = false)
            scope = rememberCoroutineScope()
            // A 300 dp sheet content gives the sheet a measured height, so it has anchors to
            // settle on.
            BottomSheetScaffold(sheetContent = { Box(Modifier.fillMaxWidth().height(300.dp)) }, scaffoldState = rememberBottomSheetScaffoldState(sheetState)) {}
        }
        // One second of looper time lets the first layout settle the sheet at Expanded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A Success state whose model uses BottomSheetConfig.FULL, the full-height case under
        // test.
        val uiState = mutableStateOf<InstantSheetState>(InstantSheetState.Success(BottomSheetModel("https://example.com", "s1", null, BottomSheetConfig.FULL)))

        // The sync gets Expanded as its remembered value and a fresh empty ObjectRef, and it runs
        // in the composition's scope, so the looper idling drives it.
        scope.launch { SheetStateSyncCoroutine(mutableStateOf(SheetValue.Expanded), sheetState, Ref.ObjectRef(), uiState) }
        // Two seconds of looper time cover any animation the sync starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(SheetValue.Expanded, sheetState.currentValue)

        // dismissed from expanded, it stays dismissed
        scope.launch { sheetState.hide(); SheetStateSyncCoroutine(mutableStateOf(SheetValue.Expanded), sheetState, Ref.ObjectRef(), uiState) }
        // hide() finishes first, then the sync runs with Expanded still remembered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(SheetValue.Hidden, sheetState.currentValue)
    }
}
