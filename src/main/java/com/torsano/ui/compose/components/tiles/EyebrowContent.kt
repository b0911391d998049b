package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * Recomposition entry point for the Eyebrow pill of the square tile.
 */
internal class EyebrowContent(
    private val label: String,
    private val theme: UiTheme.Theme,
    private val settingsTheme: SettingsTheme,
    private val changedFlags: Int,
) : @Composable () -> Unit {
    /**
     * Setting bit 0 of the changed flags forces the restarted call to recompose instead of
     * skipping. The other bits carry over from the original call.
     */
    @Composable
    override fun invoke() {
        // The label, theme and settings captured at creation are replayed unchanged, so a new
        // instance is needed whenever any of them changes.
        SquareTile.Eyebrow(label, theme, settingsTheme)
    }
}
