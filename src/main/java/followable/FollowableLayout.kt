package followable

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import com.torsano.ui.util.followablelayout.SettleAnimation
import com.torsano.ui.util.followablelayout.SwipeModifierLambda
import ui.swipe.SwipeState

/**
 * The clip screen's content with the followable category screen beside it: a horizontal swipe from the
 * right edge pulls [followableContent] in over [content] (SwipeModifierLambda; past the settle point it
 * opens, else it slides back), or, when the swipe reacts with the category's action, calls [onSwipeAction].
 * [state]'s animatable is the followable screen's left edge: the width when closed, 0 when opened; the
 * followable content places itself by it (OffsetModifier) and is composed only while any of it shows.
 */
@Composable
fun FollowableLayout(
    modifier: Modifier,
    state: SwipeState,
    isSwipeEnabled: Boolean,
    content: @Composable () -> Unit,
    followableContent: @Composable () -> Unit,
    onSwipeAction: () -> Unit,
    anchorBounds: Rect?,
) {
    val scope = rememberCoroutineScope()
    val width = remember { mutableFloatStateOf(0f) }
    val dragOffset = remember { mutableFloatStateOf(0f) }
    val swipe = SwipeModifierLambda(
        isSwipeEnabled, state, LocalDensity.current, anchorBounds, dragOffset, onSwipeAction, state.animatable, scope, width,
    )
    // A new width moves the closed position there (or keeps the screen open while it is dragged open).
    LaunchedEffect(width.floatValue) {
        if (width.floatValue > 0f) SettleAnimation(state, width.floatValue)(this)
    }
    Box(modifier = swipe(modifier.onSizeChanged { width.floatValue = it.width.toFloat() })) {
        content()
        if (width.floatValue > 0f && state.animatable.value >= 0f && state.animatable.value < width.floatValue) {
            followableContent()
        }
    }
}
