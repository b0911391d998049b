/*
 * When a non-null content state arrives, clears the loading flag and, if the flag is true, marks
 * the story paused; it never sets isPaused back to false, and a null state changes nothing.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryViewModel
import customviews.ContentState

internal class PlayerStateCollector2(@JvmField val owner: StoryViewModel) {
    suspend operator fun invoke(flag: Boolean, state: ContentState?) {
        if (state == null) {
            return
        }
        owner.isLoading.value = false
        if (flag) {
            owner.isPaused.value = true
        }
    }
}
