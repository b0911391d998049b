package loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The clip list while its first page loads: a spinner in [color], centred over [backgroundColor]. */
@Composable
fun ClipsLoadingIndicator(color: Color, backgroundColor: Color) {
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = color)
    }
}
