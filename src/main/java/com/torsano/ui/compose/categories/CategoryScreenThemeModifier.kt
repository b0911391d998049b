/*
 * Adds a 2 dp rectangular border to the given modifier, white for dark themes and black for light
 * ones, and returns the chained modifier.
 */
package com.torsano.ui.compose.categories

import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

import com.torsano.domain.entities.theme.builders.UiTheme

private class CategoryScreenThemeModifier(theme: UiTheme.Theme) : Function1<Modifier, Modifier> {
	val theme = theme
	
	
	// Picks the color for the modifier from the theme's flag
	override fun invoke(modifier: Modifier): Modifier {
		return when (theme.isDark) {
			// Appending keeps any earlier modifiers in the chain ahead of the border.
			true -> modifier.border(2.dp, Color.White, RectangleShape)
			false -> modifier.border(2.dp, Color.Black, RectangleShape)
		}
	}
}
