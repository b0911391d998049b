/*
 * Picks a view model factory: the lazily resolved owner's default factory when it has one, and
 * otherwise the filter dialog's own default factory. Reading the lazy resolves the owner on the
 * first call.
 */
package com.torsano.ui.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.search.SearchFilterDialog

class ViewModelFactoryProvider(
  private val fragment: SearchFilterDialog,
  private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val ownerRef = viewModelLazy.value as? HasDefaultViewModelProviderFactory
    return ownerRef?.defaultViewModelProviderFactory
      ?: fragment.defaultViewModelProviderFactory
  }
}
