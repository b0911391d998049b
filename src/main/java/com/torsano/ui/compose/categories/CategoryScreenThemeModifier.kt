package com.torsano.ui.compose.categories

import androidx.compose.foundation.d_2
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.Modifier

import com.torsano.domain.entities.theme.builders.UiTheme

private class CategoryScreenThemeModifier(theme: UiTheme.Theme) : Function1<Modifier, Modifier> {
	val theme = theme
	
	
	// Picks the color for the modifier from the theme's flag
	override fun invoke(modifier: Modifier): Modifier {
		return when (theme.isDark) {
			// Dark and light differ only in the second argument; the other arguments are the same
			// in both.
			true -> d_2.e(2, w_2.d, modifier, E_2.a)
			false -> d_2.e(2, w_2.b, modifier, E_2.a)
		}
	}
}
