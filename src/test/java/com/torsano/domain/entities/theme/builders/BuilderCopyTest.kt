package com.torsano.domain.entities.theme.builders

import com.torsano.domain.entities.theme.builders.UiTheme.Theme.Gradient
import org.junit.Assert.assertEquals
import org.junit.Test

/** A theme's dark variant copied from its light one, as the app's theme factory builds it. */
class BuilderCopyTest {

    @Test
    fun theCopiedDarkThemeKeepsTheLightPlayerLiveChipGradient() {
        val gradient = Gradient(0xFFA50044.toInt(), 0xFF004D98.toInt(), Gradient.GradientPosition.TopLeft, Gradient.GradientPosition.BottomRight)
        val theme = UiThemeBuilder().apply {
            light.player.liveChip.backgroundGradient = gradient
            dark.copyThemeBuilder(light)
        }.toUiTheme(ThemeType.LIGHT_AND_DARK)

        assertEquals(gradient, theme.dark.player.liveChip.backgroundGradient)
    }
}
