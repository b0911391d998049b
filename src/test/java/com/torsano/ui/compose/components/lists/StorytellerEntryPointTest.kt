/*
 * Composes StorytellerEntryPoint with listDelegate = null, once with a StorytellerStoriesDataModel
 * and once with a StorytellerClipsDataModel, each with reload on visible and on dismiss switched
 * on. Neither test asserts anything, so each passes as long as composition and the queued
 * main-looper work throw nothing.
 */
package com.torsano.ui.compose.components.lists

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.ui.compose.components.lists.grid.rememberStorytellerGridState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A stories list shown through the entry point without a list delegate (the parameter is optional). */
@RunWith(RobolectricTestRunner::class)
class StorytellerEntryPointTest {

    @Test
    fun aStoriesListWithoutADelegateIsShown() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // listDelegate is passed as null explicitly; this is the case under test.
            StorytellerEntryPoint(rememberStorytellerGridState(), StorytellerStoriesDataModel(), reloadOnVisible = true, reloadOnDismiss = true, listDelegate = null)
        }
        // Runs the work the composition queued; an exception thrown here fails the test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aClipsListWithoutADelegateIsShown() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The same entry point, fed a clips data model in place of a stories one.
            StorytellerEntryPoint(rememberStorytellerGridState(), StorytellerClipsDataModel(""), reloadOnVisible = true, reloadOnDismiss = true, listDelegate = null)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
