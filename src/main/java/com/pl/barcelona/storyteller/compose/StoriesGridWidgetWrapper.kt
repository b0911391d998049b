/*
 * Public entry point that forwards each argument unchanged to StoriesGridWidget, so its callers
 * reach the grid without touching internal members.
 */
package com.pl.barcelona.storyteller.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.ui.list.StorytellerListViewDelegate

@Composable
fun StoriesGridWidgetWrapper(modifier: Modifier, categories: List<String>, displayLimit: Int, widgetTitle: String?, displayMoreButton: Boolean, isScrollable: Boolean, delegate: StorytellerListViewDelegate){
    // Arguments are matched by name, so placing isScrollable last here has no effect on which
    // parameter receives it.
    StoriesGridWidget(
        modifier = modifier,
        categories = categories,
        displayLimit = displayLimit,
        displayMoreButton = displayMoreButton,
        widgetTitle = widgetTitle,
        delegate = delegate,
        isScrollable = isScrollable
    )
}
