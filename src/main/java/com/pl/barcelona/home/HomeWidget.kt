package com.pl.barcelona.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.home2.StorytellerListDelegate
import cards.BooleanStateHolder
import com.pl.barcelona.core.compose.CompositionLocals.homeFragmentInstance as LocalHomeFragment
import com.pl.barcelona.nam.HomeViewModel
import com.pl.barcelona.nam.NamWidgetPresentationWrapper
import com.pl.barcelona.nam.WidgetFailedToLoad
import com.pl.barcelona.nam_data.widgets.CategoriesWidgetData
import com.pl.barcelona.nam_data.widgets.CollectionWidgetData
import com.pl.barcelona.nam_data.widgets.TitleWidgetData
import com.pl.barcelona.nam_data.widgets.TitleWidgetData2
import com.pl.barcelona.core.common.LiveMatchTakeOverData
import com.pl.barcelona.core.compose.LiveMatchTakeOverWidget
import com.pl.library.cms.content.domain.entity.Data
import com.pl.barcelona.storyteller.compose.StorytellerCardWidget
import com.pl.barcelona.storyteller.compose.StorytellerClipsWidget
import com.pl.barcelona.storyteller.compose.StorytellerStoriesWidgetWrapper
import com.torsano.ui.compose.components.lists.row.rememberStorytellerRowState

/**
 * One NAM widget of the home list: the Storyteller stories (categories) and clips (collection)
 * widgets. A hidden widget, and a widget type with no view, show nothing.
 */
@Composable
fun Widget(item: NamWidgetPresentationWrapper) {
    if (!item.isVisible) return
    val fragment = LocalHomeFragment.current
    // The fragment's own view model (its store already holds it): a list that loads nothing hides
    // its widget.
    val viewModel = remember(fragment) { ViewModelProvider(fragment)[HomeViewModel::class.java] }
    val delegate = remember(item.data) {
        StorytellerListDelegate({ viewModel.setAction(WidgetFailedToLoad(item.data)) }, null, 0)
    }
    val state = rememberStorytellerRowState(item.data.uiId.toString())
    when (val widget = item.data) {
        is CategoriesWidgetData -> with(widget.params) {
            StorytellerStoriesWidgetWrapper(
                Modifier, state, categories, useRoundCells, numberOfItems, isFeatured, displayAsGrid,
                widgetTitle, displayMoreButton, delegate
            )
        }
        is CollectionWidgetData -> with(widget.params) {
            StorytellerClipsWidget(
                Modifier, state, collectionId, useRoundCells, displayAsGrid, isFeatured, widgetTitle,
                displayMoreButton, numberOfItems, delegate
            )
        }
        // The Storyteller card collection: a collection that loads nothing hides the widget too.
        is TitleWidgetData2 -> StorytellerCardWidget(
            Modifier, remember(widget) { BooleanStateHolder() }, widget.params.collectionId, delegate
        )
        // The live match take-over: shown once its loader has found a match in its live window (Data);
        // the NAM flag useBlaugranaBackground gives the two-colour card, a tap opens the match centre.
        is TitleWidgetData -> ((widget.data as? Data)?.value as? LiveMatchTakeOverData)?.let { data ->
            LiveMatchTakeOverWidget(data, widget.params.useBlaugranaBackground, null, fragment, fragment.dateFormat)
        }
        else -> Unit
    }
}
