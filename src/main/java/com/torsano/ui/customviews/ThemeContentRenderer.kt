/*
 * Holds the arguments for ChoiceGroup and, when Render is composed, draws the group with the
 * theme, items, enabled flag, click callback and action callback.
 */
package com.torsano.ui.customviews

import androidx.compose.runtime.Composable
import com.torsano.domain.entities.theme.builders.UiTheme
import customviews.ChoiceGroup
import customviews.ChoiceItem

class ThemeContentRenderer(
    val theme: UiTheme.Theme,
    val items: ArrayList<ChoiceItem>,
    val enabled: Boolean,
    val onClick: (Boolean, Int) -> Unit,
    val onAction: (ChoiceItem?, Boolean) -> Unit,
    val flags: Int
) {
    @Composable
    fun Render() {
        ChoiceGroup(theme, items, enabled, onClick, onAction)
    }
}
