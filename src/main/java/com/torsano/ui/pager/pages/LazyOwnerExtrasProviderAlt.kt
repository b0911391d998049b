/*
 * Returns the lazily resolved owner's default creation extras, or CreationExtras.Empty when the
 * owner has no default factory.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class LazyOwnerExtrasProviderAlt(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> Any? {
    override fun invoke(): Any? {
        // The owner is resolved on the first call.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
