package common

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The spinner a TV clip page shows while its video is not ready yet. */
@Composable
fun LoadingSpinner(modifier: Modifier) {
    CircularProgressIndicator(modifier, color = Color.White)
}
