/*
 * Each call returns the ViewModelStore of the owner held by ownerLazy.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStoreOwner

internal class LazyOwnerStoreProviderAlt(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> Any? {
    override fun invoke(): Any {
        return ownerLazy.value.viewModelStore
    }
}
