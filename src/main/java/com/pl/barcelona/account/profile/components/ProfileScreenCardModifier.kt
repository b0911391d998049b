package com.pl.barcelona.account.profile.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.v_2
import w.f_2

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
                color = v_2.e,
                shape = f_2.c(28f, 28f, 0.0f, 0.0f, 12),
            )
    }
}
