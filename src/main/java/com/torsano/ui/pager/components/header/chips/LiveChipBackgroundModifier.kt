/*
 * Turns a modifier into one that fills a circle shape with the live chip theme's background color.
 * The shape is drawn on top of whatever the incoming modifier chain already holds.
 */
package com.torsano.ui.pager.components.header.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.torsano.domain.entities.theme.builders.UiTheme

internal class LiveChipBackgroundModifier(
    private val liveChipTheme: UiTheme.Theme.PlayerTheme.LiveChipPlayerTheme
) : (Modifier) -> Modifier {
    override operator fun invoke(modifier: Modifier): Modifier {
        val backgroundColor = liveChipTheme.backgroundColor
        return modifier.background(
            color = Color(backgroundColor),
            shape = CircleShape
        )
    }
}
