package modifiers

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.torsano.ui.util.conditional

/** Outlines a focused control with a 2 dp rectangle in [color]; unfocused, the modifier is unchanged. */
fun Modifier.focusHighlight(focused: Boolean, color: () -> Color): Modifier =
    conditional(focused) { border(width = 2.dp, color = color(), shape = RectangleShape) }
