/*
 * Draws a share button as a row holding a themed icon, where clicks on the row are debounced to
 * one per second. A ComposeFocusItem is built once from the action and registered with the
 * LocalClickScope through a Unit-keyed DisposableEffect. The icon always gets a background draw,
 * and gets a border modifier tied to item, context and state only when a click scope is present.
 */
package app.player.actions

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.focus.ComposeFocusItem
import com.torsano.ui.pager.components.playerActions.InvokeFirstCallback
import com.torsano.ui.pager.components.playerActions.ListenerRegistrationEffect
import com.torsano.ui.pager.components.playerActions.LocalClickScope
import com.torsano.ui.pager.components.playerActions.ShareBackgroundDraw
import com.torsano.ui.pager.components.playerActions.VisibilityBorderModifier
import com.torsano.ui.util.ThemeImage
import com.torsano.ui.util.conditional

@Composable
fun RenderShare(action: ShareAction) {
    val clickScope = LocalClickScope.current
    // Starts false, and item reads its value only once, at creation.
    val state = remember { mutableStateOf(false) }

    val context: Context = LocalContext.current
    // Keyless remember, so item keeps the first action even if a later one is passed.
    val item = remember {
        ComposeFocusItem(
            callback = InvokeFirstCallback(action),
            state = state.value
        )
    }
    DisposableEffect(Unit, ListenerRegistrationEffect(clickScope, item))

    // composed gives each place this modifier is used its own remembered lastClickTime; the name
    // and key arguments only serve as the identity that composed modifiers are compared by.
    val modifier: Modifier = V_2.c(V_2.m(Modifier), 1.0f)
        .composed(
            "com.torsano.ui.common.debounceClickable",
            "nulltrue1000",
            NoInspectorInfo
        ) {
            // Clicks within one second of the last handled one are ignored
            var lastClickTime by remember { mutableStateOf(0L) }
            clickable {
                val now = System.currentTimeMillis()
                // For example, if the last handled click was at 10 000 ms, a click at 10 999 ms is
                // dropped and one at 11 000 ms runs onClick and becomes the new reference;
                // starting from 0, the first click passes.
                if (now - lastClickTime >= 1000L) {
                    lastClickTime = now
                    action.onClick()
                }
            }
        }

    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // The border modifier is applied only when clickScope is not null; the content description
        // comes from a string resource by raw id.
        ThemeImage(
            image = action.icon,
            modifier = Modifier
                .drawBehind(ShareBackgroundDraw)
                .conditional(clickScope != null, VisibilityBorderModifier(item, context, state)),
            contentDescription = stringResource(2132018681)
        )
    }
}
