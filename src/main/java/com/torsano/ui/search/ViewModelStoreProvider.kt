/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on first access.
 */
package com.torsano.ui.search

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
  private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = viewModelLazy.value.viewModelStore
}
