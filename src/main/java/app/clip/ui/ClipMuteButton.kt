package app.clip.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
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
 * The clip's mute toggle: a 48dp icon on a dark circle, registered with the focus manager while
 * one is present. The icon and the content description follow [isMuted].
 */
@Composable
fun ClipMuteButton(isMuted: Boolean, onClick: () -> Unit) {
    val focusManager = ClickScopeLocal.current
    val isFocused = remember { mutableStateOf(false) }
    // Only a change of isMuted, or the first composition, builds a new item. It captures onClick
    // and the focus value as they are at that moment.
    val clipFocusItem = remember(isMuted) {
        ComposeFocusItem(onActivate = { onClick() }, enabled = isFocused.value)
    }
    // Keyed on isMuted, so the old item leaves the focus manager before the new one is added.
    DisposableEffect(isMuted) {
        focusManager?.addItem(clipFocusItem)
        onDispose { focusManager?.removeItem(clipFocusItem) }
    }
    val resource = DrawableResource(
        if (isMuted) R.drawable.storyteller_ic_clip_muted else R.drawable.storyteller_ic_clip_unmuted
    )
    // focus tracking, focus border, fixed size and debounced click
    val modifier = Modifier
        .onVisibilityChanged { visible ->
            isFocused.value = visible
            clipFocusItem.enabled = visible
        }
        .border(2.dp, if (clipFocusItem.focusedState.value) Color.White else Color.Transparent, RectangleShape)
        .size(48.dp)
        .debounceClickable(onClick = onClick)
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        ThemeImage(
            resource,
            Modifier.align(Alignment.Center).drawBehind(BackgroundAccentDrawer),
            (if (isMuted) "Unmute" else "Mute") + " Clip Button"
        )
    }
}
