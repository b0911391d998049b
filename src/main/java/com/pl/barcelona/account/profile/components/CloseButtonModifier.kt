/*
 * Gives the incoming modifier a light grey circular background while keeping everything the caller
 * already chained on it.
 */
package com.pl.barcelona.account.profile.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.CircleShape

internal object CloseButtonModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // The background is appended after the caller's chain, so it draws inside any padding
        // applied earlier.
        return modifier
            .background(
                color = Color(android.graphics.Color.parseColor("#F2F2F2")),
                shape = CircleShape,
            )
    }
}
