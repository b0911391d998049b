/*
 * Resolves the filter dialog's parent fragment through the parent provider on every call and casts
 * it to ViewModelStoreOwner.
 */
package com.torsano.ui.search

import androidx.lifecycle.ViewModelStoreOwner

class ParentViewModelStoreOwnerProvider(
  private val parentFragmentProvider: ParentFragmentProvider
) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = parentFragmentProvider.invoke() as ViewModelStoreOwner
}
