/*
 * Shrinks the font by a tenth per layout pass while the text overflows and the size is above 8,
 * and draws nothing until it stops.
 */
package autosize

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** Text that shrinks its font step by step until it fits its bounds (drawn only once it fits). */
@Composable
fun AutoSizeText(text: String, style: TextStyle, textAlign: TextAlign, modifier: Modifier = Modifier) {
    // Keyed on text and style, so a change to either restarts from the full style.
    var textStyle by remember(text, style) { mutableStateOf(style) }
    var fits by remember(text, style) { mutableStateOf(false) }
    Text(
        text = text,
        style = textStyle,
        textAlign = textAlign,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        onTextLayout = { result ->
            if (result.hasVisualOverflow && textStyle.fontSize.value > 8f) {
                // Recomposing with the new style lays the text out again and calls back here; 20
                // goes to 18, then 16.2.
                textStyle = textStyle.copy(
                    fontSize = textStyle.fontSize * 0.9f,
                    lineHeight = if (textStyle.lineHeight.isSp) textStyle.lineHeight * 0.9f else textStyle.lineHeight
                )
            } else {
                // Also reached at size 8 or below, so the text can be drawn while it still
                // overflows.
                fits = true
            }
        }
    )
}
