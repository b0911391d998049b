package widgets

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Shown over a paused TV clip: the play sign. */
@Composable
fun PausedIndicator(modifier: Modifier) {
    Icon(Icons.Filled.PlayArrow, contentDescription = "Paused", modifier = modifier, tint = Color.White)
}
