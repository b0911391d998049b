/*
 * Supplies creation extras from the lazily resolved owner when it exposes default extras, and
 * otherwise returns CreationExtras.Empty. Reading the lazy resolves the owner.
 */
package com.torsano.ui.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
  private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    val ownerRef = viewModelLazy.value as? HasDefaultViewModelProviderFactory
    return ownerRef?.defaultViewModelCreationExtras
      ?: CreationExtras.Empty
  }
}
