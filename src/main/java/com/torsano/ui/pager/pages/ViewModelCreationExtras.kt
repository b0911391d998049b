/*
 * Yields the default creation extras of the lazily resolved owner, or CreationExtras.Empty when
 * that owner has no default factory.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtras(
    private  val lazyOwner: Lazy<ViewModelStoreOwner>
): () -> CreationExtras  {
    override fun invoke(): CreationExtras = (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
