package containers

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The box a tile is drawn in: focusable when [focusable] is set, with a 2dp white outline of
 * [shape] while [focused].
 */
@Composable
fun TileBox(
    modifier: Modifier,
    focusable: Boolean,
    shape: Shape,
    focused: Boolean,
    content: @Composable () -> Unit,
) = Box(modifier.focusable(focusable).then(if (focused) Modifier.border(2.dp, Color.White, shape) else Modifier)) { content() }
