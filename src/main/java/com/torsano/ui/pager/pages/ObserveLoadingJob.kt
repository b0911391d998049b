/*
 * Advances a paused progress timer when a non-null loading value arrives.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPagerViewModel

suspend fun StoryPagerViewModel.observeLoading(value: String?) {
    if (value != null) {
        // A running timer is left untouched.
        progressTimer.apply { if (isPaused) advance(2500L) }
    }
}
