package clipviewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.clip.viewmodel.ClipAnalyticsData
import app.clip.viewmodel.ClipViewModel
import clip2.ClipKey
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRoute
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipLoadMode
import com.torsano.cliprefactoring.presentation.clip.navigation.DismissCategoryEventSender
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput

/**
 * Once per route: coming back to it from a category reports that category (the clip last
 * selected there) as dismissed.
 */
@Composable
internal fun observeClipListRoute(
    route: ClipListRoute,
    analyticsData: ClipAnalyticsData?,
    feedMode: ClipLoadMode,
    clipViewModel: ClipViewModel,
    searchParams: SearchInput?,
    clipKey: ClipKey,
) {
    LaunchedEffect(route) {
        DismissCategoryEventSender(analyticsData, feedMode, clipViewModel, route, searchParams, clipKey).send()
    }
}

/**
 * Tells the embedded clips which category is shown, and pops the category when the embedding app
 * asks to go back.
 */
@Composable
internal fun StorytellerEmbeddedClipsState.observeEmbeddedClips(
    backStackEntry: NavBackStackEntry,
    navController: NavController,
    clipKey: ClipKey,
) {
    LaunchedEffect(backStackEntry) {
        setCategoryId(clipKey.categoryId)
        goBackState.collect { navController.popBackStack() }
    }
}
