/*
 * Modifier transform that adds a 2 dp rectangular border whose color contrasts with the theme,
 * white when isDark is true and black otherwise.
 */
package com.torsano.ui.compose.categories

import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier

import com.torsano.domain.entities.theme.builders.UiTheme

private class CategoryScreenThemeBorder(theme: UiTheme.Theme) : Function1<Modifier, Modifier> {
	val theme = theme
	
	
	override fun invoke(modifier: Modifier): Modifier {
        // Any theme whose isDark is false takes the else branch.
        return when (theme.isDark) {
            true -> modifier.border(2.dp, Color.White, RectangleShape)
            else -> modifier.border(2.dp, Color.Black, RectangleShape)
        }
    }
}
