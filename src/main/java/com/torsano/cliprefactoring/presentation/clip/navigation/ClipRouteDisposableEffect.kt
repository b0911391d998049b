package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.navigation.F_2
import androidx.navigation.s_2
import app.clip.viewmodel.ClipViewModel
import app.ui.sheet.DisposeHandler
import clip2.ClipKey
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

class ClipRouteDisposableEffect(
    private val route: ClipListRoute,
    private val state: StorytellerEmbeddedClipsState?,
    private val navController: F_2,
    private val pendingCategory: MutableState<String?>,
    private val clipViewModel: ClipViewModel,
    private val clipKey: ClipKey,
) : (DisposableEffectScope) -> DisposeHandler {
    /**
     * Consumes a pending category at most once. It navigates to the same collection and clip with
     * that category.
     */
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposeHandler {
        pendingCategory.value?.let { category ->
            val categoryRoute = ClipListRoute(route.collectionId, route.clipId, category)
            // Cleared before navigating, so a later run of this effect finds null and does not
            // navigate again.
            pendingCategory.value = null
            // Skipped when there is no embedded clips state.
            state?.resetInitialCategory()
            s_2.q(navController, categoryRoute)
        }
        // The dispose handler is returned whether or not a category was pending.
        return DisposeHandler(19, clipViewModel, clipKey)
    }
}
