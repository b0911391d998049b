/*
 * Returns the ViewModelStore of the lazily resolved owner, forcing it on first call.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStoreOwner

internal class LazyOwnerStoreGetter(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> Any? {
    override fun invoke(): Any {
        return ownerLazy.value.viewModelStore
    }
}
