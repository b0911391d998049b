/*
 * Draws a 48dp action button whose icon depends on selected, with an optional count, and registers
 * it as a focus item in the scope from ClickScopeLocal. Visibility reported by onVisibilityChanged
 * is stored in state, and that state is one of the keys that rebuilds the ComposeFocusItem with
 * enabled set to the current visibility. Both touch clicks and focus activation go through
 * focusItem.activate(), and the item's onActivate reads the latest onClickAction. The white border
 * follows the item's focusedState, so moving focus recomposes this button.
 */
package app.clip.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.R
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.debounceClickable
import app.di2.ThemeImage
import app.di2.NumberUtils.formatCompactNumber
import app.di2.onVisibilityChanged
import com.torsano.ui.pager.components.playerActions.LocalClickScope as ClickScopeLocal
import ui.focus.ComposeFocusItem
import app.utils.toComposeFontFamily

@Composable
fun SelectableActionButton(
    selected: Boolean,
    index: Int,
    theme: UiTheme.Theme,
    onClickAction: () -> Unit
) {
    // ClickScopeLocal may provide null, and each use below goes through ?., so without a provider
    // the button still draws but joins no focus scope.
    val focusManager = ClickScopeLocal.current
    // Starts false, so the first focus item is built with enabled = false until
    // onVisibilityChanged reports the button as visible.
    val visible = remember { mutableStateOf(false) }
    // onActivate reads .value on each call, so a new onClickAction passed in a later recomposition
    // takes effect without rebuilding the focus item.
    val currentOnClickAction = rememberUpdatedState(onClickAction)

    // Keyed on selected and visibility, so each change builds a new item. That item captures the
    // current visible value and calls the latest onClickAction.
    val focusItem = remember(selected, visible.value) {
        ComposeFocusItem(
            onActivate = { currentOnClickAction.value.invoke() },
            enabled = visible.value,
        )
    }

    // Keyed on the item built above. When the item changes, the old item is removed in
    // onDispose before the new one is registered, so the scope holds only the current item.
    DisposableEffect(focusItem) {
        focusManager?.addItem(focusItem)
        onDispose {
            focusManager?.removeItem(focusItem)
        }
    }

    // Toggling selected swaps between the liked and initial icons, and the same key also rebuilds
    // focusItem above.
    val icon = if (selected) theme.player.icons.like.liked else theme.player.icons.like.initial

    // Clicks call focusItem.activate() rather than onClickAction, so touch and focus activation
    // share one entry point.
    val downloadButtonModifier = Modifier
        .onVisibilityChanged { isVisible -> visible.value = isVisible }
        .border(
            width = 2.dp,
            color = if (focusItem.focusedState.value) Color.White else Color.Transparent,
            shape = RectangleShape
        )
        .size(48.dp)
        .debounceClickable(onClick = { focusItem.activate() })

    Row(
        modifier = downloadButtonModifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A half-transparent black circle is painted behind the icon.
        ThemeImage(drawable = icon, modifier = Modifier.drawBehind { drawCircle(Color.Black.copy(alpha = 0.5f)) }, contentDescription = stringResource(R.string.follow_stories))
        // A negative index hides the count, so -1 shows only the icon, while 0 and above show the
        // formatted number.
        if (index >= 0) {
            Text(
                index.formatCompactNumber(),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                fontFamily = theme.font.toComposeFontFamily(StorytellerFontWeight.BOLD),
                fontSize = 14.sp,
                modifier = Modifier.semantics {
                    // Accessibility reads the raw number, while the visible text goes through
                    // formatCompactNumber().
                    contentDescription = index.toString()
                }
            )
        }
    }

}
