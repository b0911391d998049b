/*
 * Resolves the play card fragment's parent on each call; requireParentFragment throws
 * IllegalStateException if none exists.
 */
package com.torsano.ui.pager.pages

import androidx.fragment.app.Fragment
import app.pager.flow.PlaycardFragment

class PlaycardParentFragmentGetter(private val fragment: PlaycardFragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment.requireParentFragment()
}
