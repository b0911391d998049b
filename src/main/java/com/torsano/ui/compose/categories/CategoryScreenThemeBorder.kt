package com.torsano.ui.compose.categories

import androidx.compose.foundation.d_2
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.Modifier

import com.torsano.domain.entities.theme.builders.UiTheme

private class CategoryScreenThemeBorder(theme: UiTheme.Theme) : Function1<Modifier, Modifier> {
	val theme = theme
	
	
	override fun invoke(modifier: Modifier): Modifier {
        // Gives the same result as the theme modifier; else covers false, so every theme maps to
        // one of two calls.
        return when (theme.isDark) {
            true -> d_2.e(2, w_2.d, modifier, E_2.a)
            else -> d_2.e(2, w_2.b, modifier, E_2.a)
        }
    }
}
