/*
 * Shows position and duration in a box whose alpha animates between 0 and 1 over 150ms. The box
 * size is measured from a sample label: its width plus 24dp and its height plus 12dp, which match
 * the inner 12dp and 6dp padding on each side. Times are formatted by formatTime as minutes and
 * seconds, with no hour field.
 */
package app.clip.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * Shows the "position / duration" label, fading in and out with [isDragging]. The label keeps the
 * size of "00:00 / 00:00", so nearby layout does not shift while the time changes or it hides.
 */
@Composable
fun PlaybackTimeBar(
    timeMs: Long,
    totalMs: Long,
    isDragging: Boolean,
    modifier: Modifier?,
    color: Color,
    filledColor: Color
) {
    // Hiding works through alpha alone, so the box keeps its layout space while invisible.
    val alpha = animateFloatAsState(if (isDragging) 1.0f else 0.0f, tween(150), label = "time")
    val fontSize = 28.sp
    val weight = FontWeight.Bold
    val measurer = rememberTextMeasurer()
    // The sample is measured again on every composition with the same 28sp bold style as the
    // digits.
    val textSize = measurer.measure("00:00 / 00:00", TextStyle(fontSize = fontSize, fontWeight = weight)).size
    // For example, a sample 180px wide and 40px tall at density 2 gives a box of 114dp by 32dp.
    val boxSize = with(LocalDensity.current) { DpSize(24.dp + textSize.width.toDp(), textSize.height.toDp() + 12.dp) }
    // A null modifier falls back to Modifier. The 10dp bottom padding lies outside the measured
    // box size.
    Box(
        modifier = (modifier ?: Modifier).padding(bottom = 10.dp).size(boxSize).alpha(alpha.value),
        contentAlignment = Alignment.Center
    ) {
        // This padding matches the 24dp and 12dp added to the measured size, so the row fits the
        // box.
        Box(modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp), contentAlignment = Alignment.Center) {
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                // Tabular digits keep the label from jittering as the numbers change
                val digitsStyle = MaterialTheme.typography.bodyMedium.copy(
                    fontSize = fontSize, fontWeight = weight, fontFeatureSettings = "tnum"
                )
                // The position uses color and the duration uses filledColor.
                Text(formatTime(timeMs), color = color, style = digitsStyle)
                // The separator uses a smaller 14sp size than the digits.
                Text("/", color = color, fontSize = 14.sp, fontWeight = weight, style = MaterialTheme.typography.bodyMedium)
                Text(formatTime(totalMs), color = filledColor, style = digitsStyle)
            }
        }
    }
}

// Negative positions show as 0:00; 125999 ms shows as "2:05" and 3723000 ms as "62:03".
private fun formatTime(ms: Long): String {
    // Integer division truncates to whole seconds, so the label changes only when a full second
    // passes.
    val totalSeconds = (maxOf(0L, ms) / 1000).toInt()
    // Minutes are not capped at 59 and no hour field is shown; digits follow the default locale.
    return String.format(Locale.getDefault(), "%d:%02d", totalSeconds / 60, totalSeconds % 60)
}
