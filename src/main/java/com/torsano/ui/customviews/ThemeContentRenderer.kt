package com.torsano.ui.customviews

import androidx.compose.runtime.Composable
import com.torsano.domain.entities.theme.builders.UiTheme
import customviews.ChoiceComposables

class ThemeContentRenderer(
    val theme: UiTheme.Theme,
    val items: ArrayList<Any?>,
    val enabled: Boolean,
    val onClick: (Any?, Any?) -> Unit,
    val onAction: (Any?, Any?) -> Unit,
    val flags: Int
) {
    /**
     * Forwards theme, items, enabled and both callbacks unchanged to ChoiceGroup each time it
     * composes.
     */
    @Composable
    fun Render() {
        ChoiceComposables.ChoiceGroup(theme, items, enabled, onClick, onAction)
    }
}
