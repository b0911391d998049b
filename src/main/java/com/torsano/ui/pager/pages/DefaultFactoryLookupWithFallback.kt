/*
 * Picks a view-model factory: the lazily resolved owner's default factory when it offers one,
 * otherwise the PageFragment's own default factory.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.pager.flow.PageFragment

class DefaultFactoryLookupWithFallback(
    private val owner: PageFragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory  {
    /**
     * Reading lazyOwner.value here creates the owner on first use.
     */
    override fun invoke(): ViewModelProvider.Factory = (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: owner.defaultViewModelProviderFactory

}
