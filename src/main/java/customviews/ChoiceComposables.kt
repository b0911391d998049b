/*
 * Shows the choices as comma-separated labels in a custom Layout whose measuring is handed to
 * ChoiceVisibility. ChoiceVisibility reports back whether the choices overflow and which index is
 * the last one visible. That report is stored in two remembered states and passed on to
 * onChangeState, and those states then decide each label's ending and whether the whole group is
 * clickable. Each choice gets a ComposeFocusItem that routes its click to onChoiceClick, and a
 * one-time effect checks these items to adjust their emission and clear focus.
 */
package customviews

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import choices.ChoiceOption
import com.torsano.domain.entities.theme.builders.ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.UiTheme
import extensions.applyIf
import ui.focus.ComposeFocusItem
import focus.LocalFocusManager
import utils.toComposeFontFamily
import java.util.ArrayList

@Composable
fun ChoiceGroup(
    theme: UiTheme.Theme,
    choices: ArrayList<ChoiceItem>,
    singleSelection: Boolean,
    onChangeState: (isOverflowing: Boolean, maxLines: Int) -> Unit,
    onChoiceClick: (choice: ChoiceItem?, showAll: Boolean) -> Unit
) {
    // A multi-select group is capped at 2, which goes to the measure policy and is reported as
    // maxLines; single selection passes Integer.MAX_VALUE.
    val limit = if (singleSelection) Integer.MAX_VALUE else 2
    val focusManager = LocalFocusManager.current
    val context = LocalContext.current
    // Set from the measure policy's overflow flag, not by the user, so true means the choices did
    // not all fit.
    val isExpanded = remember { mutableStateOf(false) }
    val lastVisibleChoiceIndex = remember { mutableStateOf(-1) }

    // Keyed on its inputs, so the same lambda is reused across recompositions while they stay
    // unchanged.
    val onChoiceVisibilityChanged = remember(isExpanded, lastVisibleChoiceIndex, onChangeState, limit) {
        {
            isOverflowing: Boolean, lastVisibleIndex: Int ->
            isExpanded.value = isOverflowing
            lastVisibleChoiceIndex.value = lastVisibleIndex
            onChangeState(isOverflowing, limit)
        }
    }
    // Read here because stringResource must be called during composition, not inside the semantics
    // block below.
    val contentDescriptionText = stringResource(2132018661)
    val choiceVisibilityChangeAction = ChoiceVisibility(limit, onChoiceVisibilityChanged)

    // The group-level clickable is enabled only while a multi-select group overflows, and it calls
    // onChoiceClick with a null choice and showAll true.
    Layout(
        content = {
            val finalChoiceItems = remember {
                // Cleared and refilled on every composition, so it holds the focus items of the
                // current choices in order.
                arrayListOf<ComposeFocusItem>()
            }
            finalChoiceItems.clear()
            choices.forEachIndexed { index, choiceItem ->
                val selected = remember { mutableStateOf(false) }
                // Remembered without keys, so the item is tied to its position, and selected.value
                // is read only when the item is first created.
                val focusItem = remember {
                    ComposeFocusItem(
                        { onChoiceClick(choiceItem, isExpanded.value) },
                        selected.value
                    )
                }
                finalChoiceItems.add(focusItem)
                Box(
                    modifier = Modifier
                        .clickable(onClick = { focusItem.onClick() })
                        .semantics(mergeDescendants = true) {
                            // Every ChoiceItem must be a ChoiceOption, or this cast throws
                            // ClassCastException.
                            contentDescription = (choiceItem as ChoiceOption).label
                        }
                        .applyIf(focusManager != null) {
                            // Focus tracking is attached only when a focus manager exists.
                            onFocusChanged { focusState ->
                                selected.value = focusState.isFocused
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // With labels A, B and C, an overflowing multi-select group whose last visible
                    // index is 1 shows "A, ", "B..." and "C"; without overflow it shows "A, ", "B,
                    // " and "C".
                    val text = (choiceItem as ChoiceOption).label + (
                        if (isExpanded.value && !singleSelection && index == lastVisibleChoiceIndex.value) {
                            "..."
                        } else if (index < choices.lastIndex) {
                            ", "
                        } else {
                            ""
                        }
                        )
                    Text(
                        text = text,
                        // The enclosing choice supplies the semantics.
                        modifier = Modifier.clearAndSetSemantics { },
                        style = TextStyle(color = Color(theme.colors.text.primary), fontSize = 16.sp, fontFamily = theme.font.toComposeFontFamily(StorytellerFontWeight.REGULAR))
                    )
                }
            }
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) runs once, after the first composition, so it sees only the
                // items collected then.
                val allSelectedItems = finalChoiceItems.filter { focusItem ->
                    focusItem.isSelected
                }
                // Emission is disabled on every selected item before any item is enabled again.
                allSelectedItems.forEach { focusItem ->
                    focusItem.disableInteractiveEmission()
                }
                allSelectedItems.forEach { focusItem ->
                    focusItem.enableInteractiveEmission()
                }

                // Focus is cleared only when a focus manager exists and no item is selected.
                val shouldClearFocus = focusManager != null && allSelectedItems.isEmpty()
                if (shouldClearFocus) {
                    focusManager?.clearFocus()
                }
            }
        },
        modifier = Modifier
            .animateContentSize()
            .semantics(mergeDescendants = true) {
                contentDescription = contentDescriptionText
            }
            .clickable(
                enabled = isExpanded.value && !singleSelection,
                onClick = {
                    onChoiceClick(null, true)
                }
            ),
        measurePolicy = choiceVisibilityChangeAction
    )
}
