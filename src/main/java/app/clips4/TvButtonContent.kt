/*
 * Draws a clickable TV surface holding one line of text whose colors swap when it gains focus. The
 * interaction source given to Surface is also read through collectIsFocusedAsState, so the text
 * color and the surface's focused container color change together. The text is white on the fixed
 * unfocused container and black on the white focused container. The corner radius comes from the
 * theme picked for the current system dark mode.
 */
package app.clips4

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import androidx.compose.foundation.isSystemInDarkTheme

/**
 * The opt-in is needed because this tv material3 Surface and ClickableSurfaceDefaults are marked
 * experimental.
 */
@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun TvButton(
    modifier: Modifier = Modifier,
    text: String,
    theme: UiTheme,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered so a single source tracks focus across recompositions; Surface emits its focus
    // interactions into it.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Picked again on every recomposition, AUTO style: dark when the system is dark. Only the
    // button corner radius is read from it.
    val activeTheme = theme.activeTheme(isSystemInDarkTheme())
    val shape = RoundedCornerShape(activeTheme.buttons.cornerRadius)
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = ClickableSurfaceDefaults.shape(shape = shape),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color(0xB21A1A1A),
            focusedContainerColor = Color.White,
        ),
        interactionSource = interactionSource,
    ) {
        Text(
            text = text,
            color = if (isFocused) Color.Black else Color.White,
        )
    }
}
