/*
 * Resolves the filter dialog's parent fragment on each call; requireParentFragment throws when the
 * dialog has none.
 */
package com.torsano.ui.search

import androidx.fragment.app.Fragment
import app.search.SearchFilterDialog

class ParentFragmentProvider(
  private val fragment: SearchFilterDialog
) : () -> Fragment {
  override fun invoke(): Fragment = fragment.requireParentFragment()
}
