/*
 * A function object that builds a new PagerPageChangeListener for the activity on every call.
 */
package com.torsano.ui.pager

import app.pager.PagerPageChangeListener

class ViewModelProviderLambda(private val activity: StoryPagerActivity) : () -> PagerPageChangeListener {
    override fun invoke(): PagerPageChangeListener {
        return PagerPageChangeListener(activity)
    }
}
