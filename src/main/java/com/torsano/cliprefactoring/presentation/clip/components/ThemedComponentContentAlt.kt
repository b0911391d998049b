/*
 * Composable content that shows an ActionButton built from the stored type, theme and click
 * handler each time it is invoked.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import com.torsano.domain.entities.theme.builders.UiTheme
import app.clip.ui.ActionButton

internal class ThemedComponentContentAlt(
    private val type: Int,
    private val theme: UiTheme.Theme,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are passed by position.
        ActionButton(type, theme, onClick)
    }
}
