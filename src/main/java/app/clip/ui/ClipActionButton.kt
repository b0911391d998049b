/*
 * Draws the subtitles toggle and registers a ComposeFocusItem with the LocalClickScope focus
 * manager, when one is provided, so focus navigation can activate it as a touch does. Visibility
 * changes switch the item's enabled flag, and the item's focused state draws a white 2dp border.
 * Touch clicks go through debounceClickable.
 */
package app.clip.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di2.ThemeImage
import app.di2.onVisibilityChanged
import com.torsano.R
import com.torsano.cliprefactoring.presentation.clip.components.BackgroundAccentDrawer
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerDrawable.DrawableResource
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.pager.components.playerActions.LocalClickScope as ClickScopeLocal
import ui.focus.ComposeFocusItem

/**
 * The clip's subtitles toggle: the subtitles-on icon while [highlighted], else the subtitles-off
 * one, in a 48dp focusable box like the clip's other action buttons.
 */
@Composable
fun ClipActionButton(highlighted: Boolean, onClick: () -> Unit) {
    val focusManager = ClickScopeLocal.current
    // Starts false, so an item built before the first visibility report starts disabled.
    val isActionableByTouch = remember { mutableStateOf(false) }
    // Rebuilt only when highlighted changes; it takes the touch state's value at that moment.
    val clickState = remember(highlighted) {
        // onActivate runs the onClick captured when the item was built for this highlighted value.
        ComposeFocusItem(onActivate = { onClick() }, enabled = isActionableByTouch.value)
    }
    // Keyed like the remember above, so the old item is removed before the new one is added. With
    // no focus manager, both calls are skipped.
    DisposableEffect(highlighted) {
        focusManager?.addItem(clickState)
        onDispose { focusManager?.removeItem(clickState) }
    }
    // The icon follows highlighted: the subtitles-on icon while it is true, else the subtitles-off
    // one.
    val buttonIcon = DrawableResource(if (highlighted) R.drawable.ic_subtitles_on else R.drawable.ic_subtitles_off)
    val modifier = Modifier
        .onVisibilityChanged { visible ->
            isActionableByTouch.value = visible
            // Updates the current item in place; the flag above carries the value into the next
            // rebuilt item.
            clickState.enabled = visible
        }
        .border(2.dp, if (clickState.focusedState.value) Color.White else Color.Transparent, RectangleShape)
        .size(48.dp)
        .padding(vertical = 4.dp)
        .debounceClickable(onClick = onClick)
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        // The content description is the same string resource in both states.
        ThemeImage(
            buttonIcon,
            Modifier.drawBehind(BackgroundAccentDrawer),
            stringResource(R.string.storyteller_subtitles_description)
        )
    }
}
