/*
 * Forwards each call to the wrapped OwnerGetter and returns the fragment it yields.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryEngagementFragment

internal class OwnerFactoryGetter(private val owner: OwnerGetter) : () -> StoryEngagementFragment {
    override fun invoke(): StoryEngagementFragment {
        return owner.invoke()
    }
}
