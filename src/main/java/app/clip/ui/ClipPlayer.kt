/*
 * Draws a clip's progress bar with a time readout that can be dragged to seek, and draws an empty
 * box for ads or live clips. The player position comes in through currentPosition. While a
 * horizontal drag is active, local drag state replaces it in the readout and the bar. On release,
 * the chosen position is sent out through onSeek and onShowTimeOverlay. Each change in drag state
 * is reported through onDraggingChanged, and the bar's layout coordinates go out through
 * onNotifyPosition.
 */
package app.clip.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import clip2.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme
import app.support.ClipSheet

@Composable
fun ClipPlayer(
    clip: ClipModel,
    currentPosition: Long,
    duration: Long,
    isPlaying: Boolean,
    onSeek: (Long) -> Unit,
    onDraggingChanged: (Boolean) -> Unit,
    onShowTimeOverlay: (Long, Long, Long) -> Unit,
    onNotifyPosition: (LayoutCoordinates) -> Unit,
    clipModifier: Modifier,
    theme: UiTheme.Theme
) {
    val isAd = clip.isAd
    val isLive = clip.isLive
    // Ads and live clips get neither bar nor readout; they fall to the empty box in the else
    // branch.
    if (!isAd && !isLive) {
        val isSeekEnabled = duration > 0L
        // These values survive recomposition: the drag writes dragPosition and fraction, and
        // overlayTime keeps the position from when the drag began.
        val isDragging = remember { mutableStateOf(false) }
        val dragPosition = remember { mutableLongStateOf(currentPosition) }
        val overlayTime = remember { mutableLongStateOf(0L) }
        val fraction = remember { mutableFloatStateOf(0f) }

        // Outside a drag, dragPosition follows playback, so a new drag starts from where the clip
        // actually is.
        LaunchedEffect(currentPosition, isDragging.value) {
            if (!isDragging.value) dragPosition.longValue = currentPosition
        }
        // Each flip of isDragging reaches the caller after composition rather than during it.
        LaunchedEffect(isDragging.value) {
            onDraggingChanged(isDragging.value)
        }
        // Example: position 30000 of duration 60000 gives 0.5; during a drag the dragged position
        // is used instead of the player position.
        val progress = if (duration > 0L) {
            val pos = if (isDragging.value) dragPosition.longValue else currentPosition
            pos.toFloat() / duration.toFloat()
        } else {
            0f.coerceIn(0f, 1f)
        }
        // Outside a drag, fraction is kept equal to the displayed progress, so the drag deltas add
        // onto the point the user sees.
        LaunchedEffect(progress) {
            if (!isDragging.value) fraction.floatValue = progress
        }
        val touchSlop = with(LocalDensity.current) { 16.dp.toPx() }
        // The pointerInput coroutine restarts only when isSeekEnabled changes, so it reads
        // position and duration through these updated states.
        val latestPosition = rememberUpdatedState(currentPosition)
        val latestDuration = rememberUpdatedState(duration)
        val barModifier = clipModifier.fillMaxWidth(1f).pointerInput(isSeekEnabled) {
            // When duration is not positive, no drag detection is installed, so the bar ignores
            // drags.
            if (!isSeekEnabled) return@pointerInput
            detectHorizontalDragGestures(
                onDragStart = {
                    overlayTime.longValue = latestPosition.value
                    isDragging.value = true
                },
                onDragEnd = {
                    isDragging.value = false
                    onSeek(dragPosition.longValue)
                    onShowTimeOverlay(overlayTime.longValue, dragPosition.longValue, latestDuration.value)
                },
                onDragCancel = { isDragging.value = false },
            ) { _, dragAmount ->
                // Horizontal drag maps to a fraction of the bar width, inset on both sides
                val trackWidth = size.width - 2 * touchSlop
                // Example: a width of 1000 px with a 40 px inset per side leaves 920; a 92 px drag
                // moves fraction from 0.5 to 0.6, and a 60000 duration then gives 36000. The check
                // skips any bar narrower than both insets.
                if (trackWidth > 0f) {
                    fraction.floatValue = (fraction.floatValue + dragAmount / trackWidth).coerceIn(0f, 1f)
                    dragPosition.longValue = (fraction.floatValue * latestDuration.value).toLong()
                }
            }
        }.onGloballyPositioned { onNotifyPosition(it) }
        val textSelectionColors = theme.colors.white
        Box(modifier = barModifier, contentAlignment = Alignment.BottomCenter) {
            // During a drag the readout shows the dragged position, not playback.
            val timeTotal = if (isDragging.value) dragPosition.longValue else currentPosition
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PlaybackTimeBar(
                    timeMs = timeTotal,
                    totalMs = duration,
                    isDragging = isDragging.value,
                    null,
                    color = Color(textSelectionColors.primary),
                    filledColor = Color(textSelectionColors.secondary)
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
            // During a drag the sheet follows fraction directly, so it tracks the finger even
            // between recompositions of progress.
            val clipProgress = if (isDragging.value) fraction.floatValue else progress
            ClipSheet(
                progress = clipProgress,
                isExpanded = isPlaying,
                isInteracting = isDragging.value,
                outlineVariant = Color(textSelectionColors.tertiary),
                selectedGradientStart = Color(textSelectionColors.secondary),
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    } else {
        Box(modifier = Modifier, contentAlignment = Alignment.CenterStart) {}
    }
}
