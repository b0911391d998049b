/*
 * Holds every argument for categoryContent and replays them from a composable invoke. This lets
 * the tab content be stored as an object and drawn later with the same pager state, category,
 * clip, theme, extras and callbacks.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.Composable
import meldedor.FollowableCategoriesLimitsHolder
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import ui.swipe.SwipeState
import viewmodel.categoryContent

internal class TabContentLambda(
    private val pagerState: SwipeState,
    private val category: StorytellerCategory,
    private val item: clip2.ClipModel,
    private val viewModel: FollowableCategoriesLimitsHolder,
    private val theme: UiTheme.Theme,
    private val extras: HashMap<String, Any?>,
    private val onClick: Function1<clip2.ClipModel, Unit>,
    private val onLike: Function1<clip2.ClipModel, Unit>,
    private val onShare: Function1<clip2.ClipModel, Unit>,
    private val onBack: Function0<Unit>,
) {
    // Re-runs the category content with the captured arguments on recomposition
    @Composable
    fun invoke() {
        // The swipe state field is passed as scroller. This class does not copy the extras map, so
        // changes made to it after construction show up at the next call.
        categoryContent(
            scroller = pagerState,
            category = category,
            item = item,
            viewModel = viewModel,
            theme = theme,
            extras = extras,
            onClick = onClick,
            onLike = onLike,
            onShare = onShare,
            onBack = onBack,
        )
    }
}
