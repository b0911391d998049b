/*
 * Callable used as a disposable-effect body. Each time it runs, it takes the pending category, if
 * one is set, and navigates to a list route for that category. It also registers cleanup that
 * removes this clip key's feed when the effect leaves composition.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavController
import app.clip.viewmodel.ClipViewModel
import clip2.ClipKey
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

internal class ClipRouteDisposableEffect(
    private val route: ClipListRoute,
    private val state: StorytellerEmbeddedClipsState?,
    private val navController: NavController,
    private val pendingCategory: MutableState<String?>,
    private val clipViewModel: ClipViewModel,
    private val clipKey: ClipKey,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        pendingCategory.value?.let { category ->
            val categoryRoute = ClipListRoute(route.collectionId, route.clipId, category)
            // The pending category is cleared before navigating, so a later run of the effect
            // finds null and does not navigate to the same category again.
            pendingCategory.value = null
            state?.resetInitialCategory()
            navController.navigate(categoryRoute)
        }
        // The dispose handler is returned whether or not a category was pending: it drops the
        // route's cached clips.
        return disposableEffectScope.onDispose { clipViewModel.clipSource?.clipFeeds?.remove(clipKey) }
    }
}
