package com.torsano.ui.compose.search

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * A class responsible for applying conditional border styles to a Modifier
 * based on the specified theme. The appearance of the border depends on whether
 * the theme is defined as a "light" theme or a "dark" theme.
 *
 * The border is applied with:
 * - A width of 2.dp.
 * - A color that varies based on the theme type:
 * - `theme.colors.light` if the theme is a light theme.
 * - `theme.colors.dark` otherwise.
 * - A rectangular shape.
 *
 * The theme is provided during the creation of an instance of this class and
 * determines the color properties of the border.
 *
 * This class is typically used in scenarios where UI elements need conditional
 * styling based on the selected theme.
 */
internal class ThemeConditionalBorder(
    private val theme: UiTheme.Theme
) {
    /**
     * The theme is fixed at construction, so a theme change needs a new instance to change the
     * color.
     */
    operator fun invoke(modifier: Modifier): Modifier {
        // The border is drawn inside the element's bounds and does not enlarge it; isLight true
        // picks the light color, false the dark one.
        return modifier.border(
            width = 2.dp,
            color = Color(if (!theme.isDark) theme.colors.white.primary else theme.colors.black.primary),
            shape = RectangleShape
        )
    }

}
