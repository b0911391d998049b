/*
 * Handles a back press on the clip list: a list opened for a category pops the navigation stack, a
 * top-level list asks the embedded state's listener, and if neither handles it the dismiss is
 * tracked and the activity finished.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import android.app.Activity
import androidx.navigation.NavController
import clipviewmodel.trackDismissAndFinish
import app.di2.NumberUtils
import meldedor.ClipViewState
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

internal class ClipListBackHandler(
    private val route: ClipListRoute,
    private val state: StorytellerEmbeddedClipsState?,
    private val activity: Activity,
    private val callback: ClipViewState,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        val handled = if (route.categoryId != null) {
            navController.popBackStack()
        } else {
            // A null state or a null listener counts as unhandled.
            state?.getListener()?.onTopLevelBackPressed() == true
        }

        if (!handled) {
            trackDismissAndFinish(activity, callback)
        }
    }
}
