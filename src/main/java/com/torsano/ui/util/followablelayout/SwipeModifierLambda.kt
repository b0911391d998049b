/*
 * Builds a pointer-input modifier that turns a horizontal drag starting near the right edge into
 * either a dismiss call or a move of the shared animatable offset. Each gesture checks its down
 * position, follows moves until every pointer lifts, then settles to 0 (Opened) or the full width
 * (Closed), unless the reaction type is TriggerAction.
 */
package com.torsano.ui.util.followablelayout

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import androidx.compose.ui.geometry.Rect as Bounds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.swipe.SwipeState
import androidx.compose.ui.unit.Density
import kotlin.math.absoluteValue
import kotlin.math.sqrt

internal class SwipeModifierLambda(
    private val horizontal: Boolean,
    private val state: SwipeState,
    private val screenDensity: Density,
    private val anchorBounds: Bounds?,
    private val dragOffset: MutableFloatState,
    private val onDismiss: () -> Unit,
    private val animatable: Animatable<Float, *>,
    private val scope: CoroutineScope,
    private val widthState: State<Float>,
) : (Modifier) -> Modifier {

    /**
     * Keyed on horizontal, so gesture handling restarts when that flag changes; the Initial pass
     * sees events before child content does.
     */
    override fun invoke(modifier: Modifier): Modifier = modifier.pointerInput(horizontal) {
        awaitEachGesture {
            // initializers
            val down = awaitFirstDown(true, PointerEventPass.Initial)
            val viewHeight = size.height.toFloat()
            val viewWidth = widthState.value
            val initialDownPosition = down.position
            val accuracy = state.swipeThreshold
            val threshold = screenDensity.density
            // The down point qualifies only when 100 minus its x as a percent of the width is at
            // most the swipe threshold: with width 1000 and threshold 20, x 850 gives 15 and
            // qualifies, while x 500 gives 50 and does not.
            val outOfSlopeRange = !(100 - initialDownPosition.x * 100 / viewWidth <= accuracy)
            // the drag only counts when it starts away from the corner and outside the anchor bounds
            val dragSwipeConditionInitial = !outOfSlopeRange &&
                    !(Offset(viewWidth, viewHeight).let { corner ->
                        val dx = initialDownPosition.x - corner.x
                        val dy = initialDownPosition.y - corner.y
                        sqrt(dy * dy + dx * dx)
                    } <= 100 * threshold) && !(anchorBounds?.let {
                initialDownPosition.x in (it.left - 40 * threshold)..(it.right + 40 * threshold) && initialDownPosition.y in (it.top - 40 * threshold)..(it.bottom + 40 * threshold)
            } ?: false)
            if (dragSwipeConditionInitial) dragOffset.floatValue = 0f

            // events handler
            var event = awaitPointerEvent(PointerEventPass.Initial)

            while (true) {
                // Only the first pointer's change drives the drag; d is its horizontal movement
                // since the previous event.
                val postMoveEventChange = event.changes.first()
                val positionChange = postMoveEventChange.positionChangeIgnoreConsumed()
                val d =
                    (postMoveEventChange.previousPosition.x - postMoveEventChange.position.x).absoluteValue
                if ((d > 5 || postMoveEventChange.pressed) && dragSwipeConditionInitial && (positionChange.x
                        .absoluteValue > positionChange.y.absoluteValue) && horizontal
                ) {
                    // Consuming every change keeps children from also reacting to a drag this
                    // handler has taken.
                    event.changes.forEach { change -> change.consume() }
                    val swipeLeft = positionChange.x < 0

                    // In TriggerAction mode, leftward movement adds up in dragOffset; once the
                    // total reaches 100, onDismiss runs, the total resets and the gesture ends
                    // without settling.
                    if (swipeLeft && state.swipeReactionType == SwipeReactionType.TriggerAction) {
                        dragOffset.floatValue += positionChange.x.absoluteValue
                        if (dragOffset.floatValue >= 100) {
                            onDismiss()
                            dragOffset.floatValue = 0f
                            return@awaitEachGesture
                        }
                    } else {
                        val isDragLimitReached = animatable.value == widthState.value
                        if (swipeLeft && isDragLimitReached) state.isDragged = true
                        // Clamped to 0..width: at 300 a delta of -50 snaps to 250, and at 380 with
                        // width 400 a delta of +40 stops at 400.
                        val yBoundedToDimens =
                            (animatable.value + positionChange.x).coerceIn(
                                minimumValue = 0f,
                                maximumValue = widthState.value
                            )
                        scope.launch(Dispatchers.Main.immediate) {
                            animatable.snapTo(yBoundedToDimens)
                        }
                    }
                }
                if (event.changes.any { it.pressed }) event =
                    awaitPointerEvent(PointerEventPass.Initial)
                else break
            }
            if (state.swipeReactionType == SwipeReactionType.TriggerAction) return@awaitEachGesture

            // settle action
            val settleWidth = widthState.value
            val openCallback = { state.state = FollowableAnchor.Opened }
            val closeCallback = {
                state.isDragged = false
                state.state = FollowableAnchor.Closed
            }
            // Below width minus 200 the offset returns to 0 and the state becomes Opened;
            // otherwise it goes to the full width and becomes Closed. With width 600, 350 opens
            // and 450 closes.
            val isNotOpenYet = animatable.value < settleWidth - 200

            if (isNotOpenYet) scope.launch {
                animatable.animateTo(0f)
                openCallback()
            }
            else scope.launch {
                animatable.animateTo(settleWidth)
                closeCallback()
            }

        }
    }
}
