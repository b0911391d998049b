/*
 * Bundles the arguments for SquareTile.Success so it can be passed as a composable lambda and
 * replayed on recomposition. Invoking it makes a single Success call with the stored values.
 * Nothing is computed or cached between calls.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * Recomposition entry point for the loaded tile's overlay content.
 */
internal class SuccessContent(
    private val title: String,
    private val extras: Map<String, String>,
    private val theme: UiTheme.Theme,
    private val subtitle: String,
    private val label: String,
    private val cornerRadius: Float,
    private val isSelected: Boolean,
    private val isLoading: Boolean,
    private val isEnabled: Boolean,
    private val showEyebrow: Boolean,
    private val showGradient: Boolean,
    private val showBadge: Boolean,
    private val showTitle: Boolean,
    private val settingsTheme: SettingsTheme,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Positional call with fourteen arguments; with so many adjacent Booleans, any change to
        // the order here or in Success must be matched exactly.
        SquareTile.Success(
            title,
            extras,
            theme,
            subtitle,
            label,
            cornerRadius,
            isSelected,
            isLoading,
            isEnabled,
            showEyebrow,
            showGradient,
            showBadge,
            showTitle,
            settingsTheme,
        )
    }
}
