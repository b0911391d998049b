package com.torsano.ui.compose.search

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * Applies a conditional 2.dp rectangular border to a [Modifier] based on the specified theme.
 *
 * If the `theme.isLight` property evaluates to `true`, the border color is set to the value of `theme.colors.light.color`,
 * otherwise, it defaults to `theme.colors.dark.color`.
 */

internal class ThemeConditionalBackground(
    private val theme: UiTheme.Theme
) {
    operator fun invoke(modifier: Modifier): Modifier {
        // Uses the same 2.dp rectangle and color choice as ThemeConditionalBorder; changing one
        // does not change the other.
        return modifier.border(
            width = 2.dp,
            color = Color(if (!theme.isDark) theme.colors.white.primary else theme.colors.black.primary),
            shape = RectangleShape
        )
    }

}
