package errors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Shown over a TV clip whose video failed to play: the warning sign. */
@Composable
fun ErrorView(modifier: Modifier) {
    Icon(Icons.Filled.Warning, contentDescription = "Error", modifier = modifier, tint = Color.White)
}
