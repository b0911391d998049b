package flowlayout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import mimevo.ClipActionsFlowLayout

/**
 * Lays the chips out in rows that wrap, xOffset dp apart within a row and yOffset dp between rows.
 */
@Composable
fun ChipFlowRow(modifier: Modifier, xOffset: Float, yOffset: Float, content: @Composable () -> Unit) {
    Layout(content, modifier, ClipActionsFlowLayout(LocalDensity.current, xOffset.dp, yOffset.dp))
}
