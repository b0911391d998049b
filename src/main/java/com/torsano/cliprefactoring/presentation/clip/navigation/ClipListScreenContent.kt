/*
 * Renders one clip list destination: it decodes the ClipListRoute from the back stack entry,
 * classifies the move against a shared route history, and passes the result to clipScreen along
 * with callbacks. The history list and the MutableState holders come from the caller and are
 * changed here, so their contents carry across destinations. observeClipListRoute,
 * ClipRouteDisposableEffect, observeEmbeddedClips and ClipListBackHandler each receive the same
 * route or selection key. The chosen load mode also sets the opened reason given to clipScreen.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.audio.ClipListParams
import clip2.ClipKey
import clip2.ClipModel
import clip2.BraneTraTypes
import app.clip.viewmodel2.clipScreen
import meldedor.ClipViewState
import app.clip.viewmodel.ClipAnalyticsData
import clipviewmodel.ClipNavigationHistory
import app.clip.viewmodel.ClipViewModel
import clipviewmodel.observeClipListRoute
import clipviewmodel.observeEmbeddedClips
import clipviewmodel.trackDismissAndFinish
import com.torsano.CardEvent
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput

/**
 * The MutableState fields are written by the callbacks below, so the caller sees selection,
 * refresh and query changes.
 */
internal class ClipListScreenContent(
    private val activity: Activity,
    private val clipActions: ClipViewModel,
    private val searchState: SearchInput?,
    private val changedFlags: Int,
    private val embeddedClipsState: StorytellerEmbeddedClipsState?,
    private val navController: NavHostController,
    private val openedReason: OpenedReason,
    private val showSearch: Boolean,
    private val theme: UiTheme.Theme,
    private val showHeader: Boolean,
    private val showCategories: Boolean,
    private val onClipSelectedCallback: ClipViewState,
    private val listData: ClipListParams,
    private val onNavigateUp: (String) -> Unit,
    private val onClipSelected: (CardEvent) -> Unit,
    private val selectedClip: MutableState<ClipAnalyticsData?>,
    private val refreshRequested: MutableState<Boolean>,
    private val searchQuery: MutableState<String>,
    private val styleIndex: Int,
    private val navigationHistory: ClipNavigationHistory,
    private val initialRoute: ClipListRoute,
    private val pendingRoute: MutableState<String?>
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = backStackEntry.toRoute<ClipListRoute>()

        // Built from the route's collection and category with COLLECTION as type plus the
        // activity's hash code, and shared by the observers, effect and clipScreen.
        val selection = ClipKey(
            route.collectionId,
            BraneTraTypes.COLLECTION,
            route.categoryId,
            activity.hashCode()
        )

        // Compares the route with the recorded history to tell forward, backward and replace navigation apart
        val navigationAction = remember(route) {
            val isInitialRoute = route == initialRoute
            // History is changed in place, so the remember key on route stops a recomposition from
            // rerunning this; a rerun would find a just-appended route at the top and report
            // Replace instead of Forward.
            val routes = navigationHistory.routes

            // All three fields must match, so the same collection under another category is a
            // separate entry.
            val routeIndex = routes.indexOfFirst {
                it.collectionId == route.collectionId && it.clipId == route.clipId && it.categoryId == route.categoryId
            }

            when {
                isInitialRoute && routes.isEmpty() -> {
                    routes.add(route); ClipLoadMode.Initial
                }

                // Example: history [A, B, C] and route B gives index 1 and removeCount 3 - 2 = 1,
                // so C is dropped, leaving [A, B].
                routeIndex != -1 && routeIndex < routes.lastIndex -> {
                    val removeCount = routes.size - (routeIndex + 1)
                    repeat(removeCount) { routes.removeAt(routes.lastIndex) }
                    ClipLoadMode.Backward
                }

                routeIndex == routes.lastIndex -> ClipLoadMode.Replace

                else -> {
                    // A route not found is appended; with [A, B], route D gives [A, B, D].
                    routes.add(route); ClipLoadMode.Forward
                }
            }
        }

        observeClipListRoute(
            route,
            selectedClip.value,
            navigationAction,
            clipActions,
            searchState,
            selection
        )

        // Keyed on Unit, so the effect is set up once per entry into composition and keeps the
        // first route and selection it saw.
        DisposableEffect(Unit) {
            ClipRouteDisposableEffect(
                route,
                embeddedClipsState,
                navController,
                pendingRoute,
                clipActions,
                selection
            )(this)
        }

        embeddedClipsState?.observeEmbeddedClips(backStackEntry, navController, selection)

        BackHandler(
            onBack = ClipListBackHandler(
                route,
                embeddedClipsState,
                activity,
                onClipSelectedCallback,
                navController
            )
        )

        // Only Forward and Backward report a category tap; Initial and Replace keep the reason
        // passed in.
        val openedReason = when (navigationAction) {
            ClipLoadMode.Initial -> this.openedReason
            ClipLoadMode.Forward -> OpenedReason.CATEGORY_LIST_TAP
            ClipLoadMode.Backward -> OpenedReason.CATEGORY_BACK_TAP
            ClipLoadMode.Replace -> this.openedReason
        }

        clipScreen(
            startClipId = searchQuery.value,
            clipKey = selection,
            searchInput = searchState,
            isCompact = showSearch,
            theme = theme,
            openedReason = openedReason,
            isEditable = showHeader,
            isSelectable = showCategories,
            clipAnalyticsHolder = onClipSelectedCallback,
            clipStateHolder = listData,
            onCategoryNavigate = NavigateToClipList(navController),
            onBackPressed = { refresh ->
                navController.getBackStackEntry(initialRoute).savedStateHandle["refresh"] = refresh
                if (refresh) {
                    // After the refresh flag is written to the initial route's saved state, a
                    // current destination with a category pops back to the initial route, which
                    // stays on the stack; one without a category does nothing more.
                    val catId = navController.currentBackStackEntry
                        ?.toRoute<ClipListRoute>()
                        ?.categoryId
                    if (catId != null) {
                        val didPop =
                            navController.popBackStack(route = initialRoute, inclusive = false)

                        // A failed pop means the initial route was not on the stack, so the
                        // activity is finished instead.
                        if (!didPop) {
                            trackDismissAndFinish(activity, onClipSelectedCallback)
                        }
                    }
                } else {
                    // When nothing is left to go up to, the activity is finished.
                    if (!navController.navigateUp()) {
                        trackDismissAndFinish(activity, onClipSelectedCallback)
                    }
                }
            },
            onUpdateCurrentClipId = onNavigateUp,
            state = embeddedClipsState,
            onMediaLoadingEvent = onClipSelected,
            onPageSelected = { clip: ClipModel?, index: Int ->
                selectedClip.value = if (clip != null) {
                    // The category is the route's categoryId and may be null.
                    ClipAnalyticsData(clip, index, selection.categoryId)
                } else {
                    null
                }
            },
            onDismiss = { refreshRequested.value = it },
            onRetry = { searchQuery.value = "" }
        )
    }

}
