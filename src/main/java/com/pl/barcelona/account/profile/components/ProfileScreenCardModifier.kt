package com.pl.barcelona.account.profile.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Background comes after the caller's modifier, so padding already in that chain shrinks the
 * painted area.
 */
internal object ProfileScreenCardModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Only the two top corners are rounded (28 dp); the bottom ones keep their defaults.
        return modifier
            .background(
                color = Color.White,
                shape = RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
            )
    }
}
