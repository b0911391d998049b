/*
 * Holds an optional name and separate light and dark theme builders, and turns them into a
 * UiTheme. toUiTheme always builds both themes and then uses the ThemeType to choose which theme
 * fills each slot.
 */
package com.torsano.domain.entities.theme.builders

import kotlinx.serialization.Serializable

/**
 * Class for building UiTheme.
 */
@Serializable
class UiThemeBuilder(
    var name: String? = null,
    var light: ThemeBuilder = ThemeBuilder(),
    var dark: ThemeBuilder = ThemeBuilder(),
) {
    fun toUiTheme(themeType: ThemeType): UiTheme {
        val uiLightTheme = light.toTheme(
            systemInDarkTheme = false,
            themeType = "light",
        )
        val uiDarkTheme = dark.toTheme(
            systemInDarkTheme = true,
            themeType = "dark",
        )
        // For example, DARK_ONLY puts the dark result in both slots, so the light slot also gets
        // dark styling, while LIGHT_AND_DARK keeps each theme in its own slot.
        return when (themeType) {
            ThemeType.LIGHT_ONLY -> UiTheme(
                light = uiLightTheme,
                dark = uiLightTheme,
                name = name,
            )
            ThemeType.DARK_ONLY -> UiTheme(
                light = uiDarkTheme,
                dark = uiDarkTheme,
                name = name,
            )
            ThemeType.LIGHT_AND_DARK -> UiTheme(
                light = uiLightTheme,
                dark = uiDarkTheme,
                name = name,
            )
        }
    }
}
