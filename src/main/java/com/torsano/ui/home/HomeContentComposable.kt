/*
 * Renders the home screen from the fragment's current id, theme, analytics context, list style and
 * state, reading each from the fragment on every composition.
 */
package com.torsano.ui.home

import androidx.compose.runtime.Composable

class HomeContentComposable(private val fragment: StorytellerHomeFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StorytellerHome(
            homeId = fragment.id,
            theme = fragment.getUiTheme(),
            analyticsObject = fragment.analyticsContext,
            listViewStyle = fragment.uiStyle,
            storytellerHomeState = fragment.state
        )
    }
}
