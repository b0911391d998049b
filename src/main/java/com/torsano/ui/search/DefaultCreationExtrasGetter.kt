/*
 * Supplies view-model creation extras from a lazily resolved owner, which must be a
 * ViewModelStoreOwner or the cast throws ClassCastException.
 */
package com.torsano.ui.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasGetter(private val lazyOwner: Lazy<Any>) : Function0<Any> {

    override fun invoke(): Any {
        val owner = lazyOwner.value as ViewModelStoreOwner
        // Owners without a default factory get CreationExtras.Empty.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
