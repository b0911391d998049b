package com.torsano.ui.pager

import android.view.View
import runnable.DispatchRunnable

internal class StoriesPostingLambda(private val activity: StoryPagerActivity) : suspend (Boolean, List<*>) -> Boolean {
    override suspend fun invoke(flag: Boolean, stories: List<*>): Boolean {
        val view: View = activity.binding().storytellerStoryPager
        // Defers the work to the view's queue; false means it couldn't be queued. flag is unused.
        return view.post(DispatchRunnable(24, activity, stories))
    }
}
