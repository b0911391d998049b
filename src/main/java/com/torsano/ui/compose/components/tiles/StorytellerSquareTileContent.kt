/*
 * Captures every argument of a square tile call as fields, so the call can be replayed later as a
 * no-argument composable lambda. Invoking it calls SquareTile.StorytellerSquareTile once with the
 * captured values, forwarded positionally in declaration order from modifier through onClick. The
 * object holds no mutable state. Each instance replays a fixed snapshot, so new values need a new
 * instance.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.thumbnails.Thumbnails

/**
 * Recomposition entry point for [StorytellerSquareTile].
 */
@Suppress("LongParameterList")
internal class StorytellerSquareTileContent(
    private val modifier: Modifier,
    private val title: String,
    private val thumbnails: Thumbnails,
    private val subtitle: String?,
    private val label: String,
    private val isSelected: Boolean,
    private val isLoading: Boolean,
    private val isEnabled: Boolean,
    private val showEyebrow: Boolean,
    private val theme: UiTheme.Theme,
    private val showGradient: Boolean,
    private val showBadge: Boolean,
    private val showTitle: Boolean,
    private val isHighlighted: Boolean,
    private val extras: Map<String, String>,
    private val isDark: Boolean,
    private val settingsTheme: SettingsTheme,
    private val isFocused: Boolean,
    private val isPressed: Boolean,
    private val onSizeChange: (Dp) -> Unit,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val changedFlags3: Int,
    private val defaultFlags: Int,
) : @Composable () -> Unit {
    /**
     * Must be invoked from a composition, since the call it makes is composable.
     */
    @Composable
    override fun invoke() {
        // Arguments are positional, so reordering fields or the callee's parameters silently swaps
        // values of the same type, such as the adjacent Boolean flags.
        SquareTile.StorytellerSquareTile(
            modifier,
            title,
            thumbnails,
            subtitle,
            label,
            isSelected,
            isLoading,
            isEnabled,
            showEyebrow,
            theme,
            showGradient,
            showBadge,
            showTitle,
            isHighlighted,
            extras,
            isDark,
            settingsTheme,
            isFocused,
            isPressed,
            onSizeChange,
            onClick,
        )
    }
}
