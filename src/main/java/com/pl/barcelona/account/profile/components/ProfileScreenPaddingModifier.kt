/*
 * Adds 24 dp of top padding to the given modifier, leaving the other three sides and the caller's
 * earlier chain unchanged.
 */
package com.pl.barcelona.account.profile.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ProfileScreenPaddingModifier {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.padding(top = 24.dp)
    }
}
