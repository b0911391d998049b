/*
 * Composable wrapper that renders the given title with themedText using the given UiTheme.Theme.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import app.clip.state.themedText
import com.torsano.domain.entities.theme.builders.UiTheme

internal class ClipThemeContent(private val title: String, private val theme: UiTheme.Theme) {
    @Composable
    operator fun invoke() = themedText(title, theme)
}
