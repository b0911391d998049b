/*
 * Holds one swipe's state: a target offset, an animated offset that starts at -1, and observable
 * anchor and drag flags that SwipeNestedScrollConnection also writes.
 */
package ui.swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.torsano.ui.util.followablelayout.FollowableAnchor
import com.torsano.ui.util.followablelayout.ReactionLabelType

class SwipeState(
    var swipeReactionType: ReactionLabelType,
    val swipeThreshold: Float,
) {
    val offset = mutableFloatStateOf(0f)
    val animatable = Animatable(-1f)

    var state by mutableStateOf(FollowableAnchor.Closed)
    var isDragged by mutableStateOf(false)

    suspend fun animateToCurrent() {
        // The flags change only after the 300 ms animation finishes.
        animatable.animateTo(offset.floatValue, tween(300))
        isDragged = false
        state = FollowableAnchor.Closed
    }

    suspend fun prepareAndAnimateToEnd() {
        // isDragged is set before animating, while animateToCurrent clears it only afterwards.
        isDragged = true
        animatable.animateTo(0f, tween(300))
        state = FollowableAnchor.Opened
    }
}
