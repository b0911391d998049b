/*
 * Returns the page fragment's parent, throwing IllegalStateException when the fragment has no
 * parent fragment.
 */
package com.torsano.ui.pager.pages

import androidx.fragment.app.Fragment
import app.pager.flow.PageFragment

class PageParentFragmentGetter(private val fragment: PageFragment) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment.requireParentFragment()
}
