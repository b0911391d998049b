/*
 * Draws one rounded, clickable chip for each action in the list, showing its label on a single
 * line in the theme's bold font and text color. Each chip gets a ComposeFocusItem that wraps the
 * content callback with that chip's index and action, and taps go through this item. During each
 * composition the items are gathered into a remembered list, which a DisposableEffect then
 * receives along with the optional FocusManager.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.util.PointerInputCollector
import com.torsano.ui.util.conditional
import ui.focus.ComposeFocusItem
import ui.focus.FocusManager
import app.utils.toComposeFontFamily
import app.event.ThemeResolver
import lists.ActionList

internal class ActionChipsComposable(
    val actions: ActionList,
    val cornerRadius: Int,
    val backgroundColor: Color,
    val onActionClick: FocusManager?,
    val content: (Int, Action) -> Unit,
    val theme: UiTheme.Theme
) {
    @Composable
    operator fun invoke() {
        // The same list instance is kept across recompositions. The DisposableEffect keyed on Unit
        // is set up once with this instance, so the list is refilled in place rather than
        // replaced.
        val actionItems = remember {
            ArrayList<ComposeFocusItem>()
        }
        // Clearing first drops the previous composition's entries: three actions recomposed twice
        // still leave three items, not nine.
        actionItems.clear()

        // The remember calls inside the loop are tied to each loop position, so every chip keeps
        // its own focus flag.
        actions.forEachIndexed { index, action ->
            val isFocused = remember { mutableStateOf(false) }

            // Remembered per loop position and action, so each chip keeps the same focus item
            // while its index and action stay the same across recompositions.
            val actionItem = remember(index, action) {
                // isFocused.value is read only when the item is built, so the item starts with the
                // flag's value at that moment.
                ComposeFocusItem(
                    onActionInvoke = ActionInvokeLambda(content, index, action),
                    isFocused = isFocused.value
                )
            }

            actionItems.add(actionItem)

            // The Int overload of RoundedCornerShape takes a percent of the shorter side, so a
            // cornerRadius of 50 gives fully round ends. Because clip comes before background and
            // clickable, the fill and the click area stay inside that shape. The toggle modifier
            // is applied only when a FocusManager is present.
            Box(
                modifier = Modifier
                    .pointerInput(Unit, PointerInputCollector(2, null))
                    .wrapContentSize()
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(backgroundColor)
                    .clickable(onClick = ActionChipClick(actionItem))
                    .conditional(onActionClick != null, ToggleModifier(actionItem, cornerRadius, isFocused))
                    .padding(vertical = 8.dp),
                contentAlignment = Alignment.Center
            ) {

                // A missing label reaches the resolver as an empty string, together with the
                // theme's locale.
                val localizedLabel = ThemeResolver.resolve(action.label ?: "", theme.locale)

                // Labels wider than the chip are cut to one line ending in an ellipsis.
                Text(
                    text = localizedLabel,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = Color(theme.colors.text.primary),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = toComposeFontFamily(theme.font, StorytellerFontWeight.BOLD),
                        lineHeight = 18.sp
                    ),
                )
            }
        }

        // Register the list of ComposeFocusItems with the FocusManager
        DisposableEffect(Unit, ActionChipsDisposableEffect(actionItems, onActionClick))
    }
}
