/*
 * Draws a like button as a row holding a themed icon and, when the count is not negative, a
 * formatted like count. Focus styling follows the isFocused parameter: true gives a white
 * background behind the icon and a black tint, while false or null gives a translucent dark
 * background and a white tint. A ComposeFocusItem is built once from the action and registered
 * with the LocalClickScope through a Unit-keyed DisposableEffect. On leanback devices the row uses
 * the action-based modifier, the icon scales with focus and has no click modifier; other devices
 * use the focus-item and click modifiers.
 */
package app.player.actions

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.base.ClipUtils
import com.torsano.ui.pager.components.playerActions.ActionContentLambda
import com.torsano.ui.pager.components.playerActions.BackgroundDrawLambda
import ui.focus.ComposeFocusItem
import com.torsano.ui.pager.components.playerActions.FocusClickModifierLambda
import com.torsano.ui.pager.components.playerActions.FocusEasing
import com.torsano.ui.pager.components.playerActions.FocusItemModifierLambda
import com.torsano.ui.pager.components.playerActions.InvokeCallbackLambda
import com.torsano.ui.pager.components.playerActions.ListenerDisposeEffectAlt
import com.torsano.ui.pager.components.playerActions.LocalClickScope
import com.torsano.ui.pager.components.playerActions.PluralSemanticsLambda
import com.torsano.ui.util.DefaultModifierProvider
import app.di2.NumberUtils
import com.torsano.ui.util.ScaleDrawLambda
import com.torsano.ui.util.ThemeImage

@Composable
fun RenderLike(
    action: LikeAction,
    modifier: Modifier = Modifier,
    isFocused: Boolean? = null
) {

    val clickScope = LocalClickScope.current
    // Starts false, and item reads its value only once, when item is first created.
    val state = remember { mutableStateOf(false) }
    val context = LocalContext.current

    // Recreated whenever isFocused changes, with null treated as unfocused; the unfocused colour
    // is ARGB with alpha 0xB2, about 70% opaque.
    val backgroundColor = remember(isFocused) {
        mutableStateOf(if (isFocused == true) Color.White else Color(0xB21A1A1A))
    }

    // remember has no key here, so item keeps the first action and state value for as long as this
    // call stays in composition, even if a different action is passed later.
    val item = remember { ComposeFocusItem(InvokeCallbackLambda(action), state.value) }
    // Because the key is Unit, the effect runs once on entry and is disposed when RenderLike
    // leaves composition, always with the first clickScope and item.
    DisposableEffect(Unit, ListenerDisposeEffectAlt(clickScope, item))

    // LikeAction is a data class, so a new count, liked flag or onClick lambda makes action
    // unequal and rebuilds this lambda.
    val tvModifier = remember(action) { ActionContentLambda(action) }
    // This one is not remembered and is rebuilt on every recomposition.
    val touchModifier = FocusItemModifierLambda(item)
    val button = V_2.c(V_2.m(modifier), 1.0f)
        .then(if (ClipUtils.isLeanbackDevice(context)) tvModifier() else touchModifier())

    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = button
    ) {
        // The tint is the inverse of the background: black on white when focused, white on dark
        // otherwise.
        val tint = if (isFocused == true) Color.Black else Color.White
        val colorFilter = ColorFilter.tint(tint)

        // On TV devices the icon grows slightly while focused
        val isIconFocused = isFocused == true
        // Non-TV devices get a plain Modifier, so no scale animation state is created for them.
        val scaleModifier = if (!ClipUtils.isLeanbackDevice(LocalContext.current)) {
            Modifier
        } else {
            // The target is 1.1 when focused and 1.0 otherwise, and a new state is made on each
            // focus change.
            val targetScale = remember(isIconFocused) {
                mutableFloatStateOf(if (isIconFocused) 1.1f else 1.0f)
            }
            // Growing to 1.1 takes 300 ms and shrinking back to 1.0 takes 500 ms, both using
            // FocusEasing; the label only names the animation for tooling.
            val scale = animateFloatAsState(
                targetScale.floatValue,
                tween(durationMillis = if (isIconFocused) 300 else 500, easing = FocusEasing),
                label = "tv-surface-scale"
            )
            Modifier.drawWithContent(remember(scale) { ScaleDrawLambda(scale) })
        }

        // The key is the backgroundColor State object, which is replaced whenever isFocused
        // changes, so the background draw lambda is rebuilt at the same moments.
        val iconModifier = scaleModifier.drawBehind(remember(backgroundColor) { BackgroundDrawLambda(backgroundColor) })
        // Built on every recomposition with the same state as item, but only invoked on non-TV
        // devices below.
        val clickModifier = FocusClickModifierLambda(clickScope, item, context, state)
        val imageModifier = iconModifier
            .then(if (ClipUtils.isLeanbackDevice(context)) DefaultModifierProvider() else clickModifier())

        ThemeImage(action.icon, imageModifier, stringResource(2132018666), colorFilter)
        // A negative likeCount hides the count text entirely, while zero is still shown.
        if (action.likeCount >= 0) {
            Text(
                modifier = Modifier.semantics(
                    mergeDescendants = false,
                    properties = PluralSemanticsLambda(context, action)
                ),
                text = NumberUtils.formatCount(action.likeCount),
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = androidx.compose.ui.text.font.v_2.l
            )
        }
    }
}
