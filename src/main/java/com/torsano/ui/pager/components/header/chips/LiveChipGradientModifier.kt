/*
 * Wraps the gradient background in a composed modifier, because LiveChipGradientBrush needs
 * remember and LocalDensity, which only run inside a composition.
 */
package com.torsano.ui.pager.components.header.chips

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.torsano.domain.entities.theme.builders.UiTheme

internal class LiveChipGradientModifier(
    private val liveChipTheme: UiTheme.Theme.PlayerTheme.LiveChipPlayerTheme
) : (Modifier) -> Modifier {
    override operator fun invoke(modifier: Modifier): Modifier {
        val gradient = liveChipTheme.backgroundGradient
        // A null background gradient throws IllegalArgumentException, before any composition takes
        // place.
        require(gradient != null)
        return modifier.composed(
            factory = { LiveChipGradientBrush(gradient)(this) }
        )
    }
}
