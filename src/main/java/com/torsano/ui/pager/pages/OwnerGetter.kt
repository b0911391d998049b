/*
 * Always returns the fragment given at construction, for use where a producer function is
 * expected.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryEngagementFragment

internal class OwnerGetter(private val owner: StoryEngagementFragment) :
    () -> StoryEngagementFragment {
    override fun invoke(): StoryEngagementFragment {
        return owner
    }
}
