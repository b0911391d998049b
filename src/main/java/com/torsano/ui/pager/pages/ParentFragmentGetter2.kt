/*
 * Returns the fragment's parent; requireParentFragment throws IllegalStateException when there is
 * none.
 */
package com.torsano.ui.pager.pages

import androidx.fragment.app.Fragment
import app.pager.flow.StoryPageFragment

class ParentFragmentGetter2(private val fragment: StoryPageFragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment.requireParentFragment()
    }
}
