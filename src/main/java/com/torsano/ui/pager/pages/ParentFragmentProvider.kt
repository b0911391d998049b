/*
 * Returns the fragment's parent fragment and throws IllegalStateException when the fragment has no
 * parent fragment.
 */
package com.torsano.ui.pager.pages

import androidx.fragment.app.Fragment
import app.pager.flow.StoryEngagementFragment

class ParentFragmentProvider(
    private val fragment: StoryEngagementFragment
): () -> Fragment  {
    override fun invoke(): Fragment  = fragment.requireParentFragment()
}
