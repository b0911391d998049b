/*
 * Public entry point that forwards every argument, unchanged and by name, to SingleStoryWidget.
 */
package com.pl.barcelona.storyteller.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.ui.list.StorytellerListViewDelegate

@Composable
fun SingleStoryWidgetWrapper(modifier: Modifier, categories: List<String>, widgetTitle: String?, displayMoreButton: Boolean, delegate: StorytellerListViewDelegate){
    // Named arguments let the order here differ from the signature without changing which value
    // reaches which parameter.
    SingleStoryWidget(
        modifier = modifier,
        categories = categories,
        displayMoreButton = displayMoreButton,
        widgetTitle = widgetTitle,
        delegate = delegate
    )
}
