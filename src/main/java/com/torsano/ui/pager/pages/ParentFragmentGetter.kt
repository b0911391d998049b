/*
 * Returns the fragment's parent fragment; requireParentFragment throws IllegalStateException when
 * the fragment has no parent fragment.
 */
package com.torsano.ui.pager.pages

import androidx.fragment.app.Fragment
import app.pager.flow.NativeAdFragment

class ParentFragmentGetter(private val fragment: NativeAdFragment) : () -> Fragment {
    override fun invoke(): Fragment =
        fragment.requireParentFragment()
}
