/*
 * Stacks a clip's video, optional overlay, actions and description in a custom layout whose
 * placement comes from ClipLayoutMeasurePolicy. The overlay, action and description boxes fade
 * together whenever showOverlays changes. Pixel paddings are worked out from dp at the current
 * density and passed to the policy with the layout flags.
 */
package app.clip.layout

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout as ComposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.clips.layout.ClipLayoutMeasurePolicy
import app.ui.isWideLayout

@Composable
fun ClipLayout(
    videoContent: @Composable () -> Unit,
    actionContent: @Composable () -> Unit,
    descriptionContent: @Composable () -> Unit,
    overlayContent: (@Composable () -> Unit)?,
    onLayoutMeasured: (Boolean) -> Unit,
    hasActions: Boolean,
    hasDescription: Boolean,
    isExpanded: Boolean,
    showOverlays: Boolean,
    isFullWidth: Boolean,
    modifier: Modifier = Modifier,
) {
    val isWide = isWideLayout()
    val density = LocalDensity.current
    // At density 2.0, 16.dp gives 32 px; toInt cuts off any fraction.
    val horizontalPadding = with(density) { 16.dp.toPx() }.toInt()
    val bottomOffset = with(density) { 70.dp.toPx() }.toInt()
    // Starts fully visible and is remembered, so it survives recomposition and each animation
    // starts from the current value.
    val overlayAlpha = remember { Animatable(1f) }
    // fades the overlay, action and description boxes in and out
    LaunchedEffect(showOverlays) {
        overlayAlpha.animateTo(if (showOverlays) 1f else 0f)
    }
    // Keyed on every constructor argument, lambdas by identity, so the policy is rebuilt only when
    // one of them changes.
    val measurePolicy = remember(
        isWide,
        isExpanded,
        overlayContent,
        isFullWidth,
        hasActions,
        hasDescription,
        bottomOffset,
        onLayoutMeasured,
        horizontalPadding,
    ) {
        ClipLayoutMeasurePolicy(
            isWide,
            isExpanded,
            overlayContent,
            isFullWidth,
            hasActions,
            hasDescription,
            bottomOffset,
            onLayoutMeasured,
            horizontalPadding,
        )
    }
    // Children come in a fixed order: the video, the overlay only when one is given, then the
    // actions and the description, so there are three or four children.
    ComposeLayout(
        content = {
            videoContent()
            if (overlayContent != null) {
                Box(Modifier.alpha(overlayAlpha.value)) {
                    overlayContent()
                }
            }
            Box(Modifier.alpha(overlayAlpha.value)) {
                actionContent()
            }
            Box(Modifier.alpha(overlayAlpha.value)) {
                descriptionContent()
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
