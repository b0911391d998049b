/*
 * Composes the category view of a clip tab. When it enters composition, it logs one
 * followable-category tap on the IO dispatcher, and a back press launches a refresh through the
 * swipe state. It then reads the current clip's category from the state holder. From that it
 * renders either the host's custom category screen through the Storyteller delegate, or the
 * built-in category content fed with followable categories from the state's settings and with
 * handler objects bound to the view model.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import app.clip.viewmodel2.ClipTabsState
import app.clip.viewmodel2.ClipViewModel
import app.services.StorytellerCoroutineScope
import com.torsano.Storyteller
import meldedor.ClipViewState
import meldedor.FollowableCategoriesMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.swipe.SwipeState

internal class ClipsTabContent2(
        private val viewModel: ClipViewModel,
        private val tabCallbacks: SwipeState,
        private val clipsConfig: ClipViewState,
        private val coroutineScope: StorytellerCoroutineScope,
        private val stateHolder: MutableState<ClipTabsState>,
        private val activity: Activity,
) {
    @Composable
    operator fun invoke() {
        // While this content is composed, back presses are intercepted: instead of leaving, each
        // one launches triggerOnRefresh with Source.Click through the scope's launchIO.
        BackHandler { coroutineScope.launchIO { tabCallbacks.triggerOnRefresh(Source.Click) } }

        // Because the key is Unit, the tracking call runs once when this content enters
        // composition, not on each recomposition, and withContext keeps it off the main thread.
        LaunchedEffect(Unit) {
            withContext(Dispatchers.IO) {
                viewModel.clipAnalytics.trackFollowableCategoryTap(
                        autoFeed = false,
                        feedId = viewModel.clipKey.collection,
                        opened_reason = null,
                        elementId = null,
                )
            }
        }

        val useCustomScreenForCategory = Storyteller.useCustomScreenForCategory
        // A custom category screen is used only when the host app asks for it and provides a delegate.
        val shouldShowCustomCategoryScreen =
                useCustomScreenForCategory(stateHolder.value.currentClip?.clipCategory!!) &&
                        (Storyteller.storytellerDelegate != null)

        // Getting here needs a current clip with a category, since the !! above throws a
        // NullPointerException otherwise. In this branch the delegate is already known to be
        // non-null.
        if (shouldShowCustomCategoryScreen) {
            val category = stateHolder.value.currentClip?.clipCategory
            clipviewmodel.customCategoryScreen(
                    Storyteller.storytellerDelegate!!,
                    tabCallbacks,
                    category!!
            )
        } else {
            // The handler objects and the mapped followable categories are built anew on every
            // recomposition. Reading stateHolder.value here makes this content recompose when the
            // tab state changes.
            clipviewmodel.categoryContent(
                    tabCallbacks,
                    stateHolder.value.currentClip?.clipCategory!!,
                    stateHolder.value.currentClip,
                    FollowableCategoriesMapper.fromSettings(
                            stateHolder.value.followCategoryStatusModel,
                            stateHolder.value.braneTraModel
                    ),
                    stateHolder.value.theme,
                    clipsConfig.clipsByKey,
                    CategoryOpenHandler(viewModel),
                    CategoryDetailHandler(viewModel),
                    CategoryActionHandler(viewModel, activity),
                    CategoryScreenTrackingAction(viewModel)
            )
        }
    }
}
