/*
 * Holds the arguments of a StorytellerHome call, including an optional theme and analytics map,
 * and renders the home with them whenever the lambda is invoked inside composition.
 */
package com.torsano.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme

class StorytellerHomeComposable(
    private val homeId: String,
    private val modifier: Modifier,
    private val theme: UiTheme?,
    private val analyticsContext: HashMap<String, String>?,
    private val style: StorytellerListViewStyle,
    private val state: StorytellerHomeState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        StorytellerHome(homeId, modifier, theme, analyticsContext, style, state)
    }
}
