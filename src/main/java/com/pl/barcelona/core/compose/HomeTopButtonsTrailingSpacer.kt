/*
 * Draws the same fixed 4 dp wide Spacer as the leading variant, invoked as a function with a
 * LazyItemScope; the width never depends on the scope.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object HomeTopButtonsTrailingSpacer {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        Spacer(
            modifier = Modifier.width(4.dp)
        )
    }
}
