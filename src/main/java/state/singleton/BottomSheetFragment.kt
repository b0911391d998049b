/*
 * Builds the sheet's Compose view and reads each argument lazily, through its own argument reader
 * bound to this fragment.
 */
package state.singleton

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.torsano.ui.bottomsheet.instant.AnalyticsContextArgument
import com.torsano.ui.bottomsheet.instant.ContainerIdArgument
import com.torsano.ui.bottomsheet.instant.OpenedReasonArgument
import com.torsano.ui.bottomsheet.instant.SheetComposable
import com.torsano.ui.bottomsheet.instant.SheetIdArgument

/**
 * Hosts one instant sheet above the activity (Storyteller.openSheet adds it to a full-window
 * container). Its arguments: "sheetId", "openedReason", "ARG_ANALYTICS_CONTEXT" and "containerId".
 */
class BottomSheetFragment : Fragment() {
    /**
     * Each argument is read on first access, not when the fragment is created.
     */
    val sheetIdLazy = lazy(SheetIdArgument(this))
    val openedReasonLazy = lazy(OpenedReasonArgument(this))
    /**
     * Despite its name, this reads the analytics context argument.
     */
    val closeLazy = lazy(AnalyticsContextArgument(this))
    val containerIdLazy = lazy(ContainerIdArgument(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composable is built once for each view creation, outside setContent, so
            // recompositions reuse the same instance.
            val content = SheetComposable(this@BottomSheetFragment)
            setContent { content() }
        }
}
