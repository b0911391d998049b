package com.torsano.ui.compose.search

import android.view.View
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.torsano.R
import com.torsano.domain.entities.theme.builders.UiTheme
import app.event.ThemeResolver

/**
 * Renders the content of a search icon within a UI composition, applying theming and using various
 * Android and Jetpack Compose-specific tools.
 *
 * This class is responsible for composing a search icon with dynamic theming based on the provided
 * `UiTheme.Theme` and `View` context. It leverages Android resources and theme resolution utilities
 * to generate the appropriate visual elements.
 *
 * The icon is displayed with a content description provided by a string resource for accessibility.
 * The icon is themed by resolving the tint color from the current theme and context.
 *
 * @property theme The theme configuration of type `UiTheme.Theme` that defines styling aspects
 * for the search icon, such as colors and other theme-specific properties.
 * @property view The `View` instance providing the context required to resolve resources and retrieve
 * relevant theme data for the icon.
 *
 */
class SearchIconContent(
  private val theme: UiTheme.Theme,
  private val view: View,
) {
  @Composable
  operator fun invoke() {
    // Tint is resolved from the theme and view.context on each recomposition. It replaces the
    // drawable's own colors, and the content description makes screen readers announce the icon.
    Icon(
        painter = painterResource(id = R.drawable.search_icon),
        contentDescription = stringResource(id = R.string.search_icon_description),
        tint = Color(ThemeResolver.resolve(theme,view.context))
    )

  }

}
