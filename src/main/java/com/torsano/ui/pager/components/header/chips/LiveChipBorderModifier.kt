/*
 * Adds a 1 dp circular border in the live chip theme's border color to the incoming modifier.
 */
package com.torsano.ui.pager.components.header.chips

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torsano.domain.entities.theme.builders.UiTheme

internal class LiveChipBorderModifier(
    private val liveChipTheme: UiTheme.Theme.PlayerTheme.LiveChipPlayerTheme
) : (Modifier) -> Modifier {
    override operator fun invoke(modifier: Modifier): Modifier {
        val borderColor = liveChipTheme.borderColor
        // The border color is optional in the theme. A null value throws IllegalArgumentException
        // here, so callers must apply this only when a border color is set.
        require(borderColor != null)

        return modifier
            .border(
                width = 1.dp,
                color = Color(borderColor),
                shape = CircleShape
            )
    }
}
