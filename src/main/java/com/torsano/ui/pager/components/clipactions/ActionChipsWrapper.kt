/*
 * Stores the arguments for the ActionChips composable. When invoked inside a composition, it calls
 * ActionChips with the actions, modifier, theme and click callback.
 */
package com.torsano.ui.pager.components.clipactions

import mimevo.ActionChips
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.theme.builders.UiTheme
import lists.ActionList

internal class ActionChipsWrapper(
    val actions: ActionList,
    val modifier: Modifier,
    val theme: UiTheme.Theme,
    val onActionClick: (Int, Action) -> Unit,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        ActionChips(actions, modifier, theme, onActionClick)
    }
}
