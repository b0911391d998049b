/*
 * Supplies CreationExtras for ViewModel creation: the lazily resolved owner's defaults when it has
 * a default factory, otherwise CreationExtras.Empty.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class LazyOwnerCreationExtras(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> Any? {
    override fun invoke(): Any? {
        // The first call forces the lazy owner.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
