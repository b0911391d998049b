/*
 * Calls the wrapped provider and casts its result to ViewModelStoreOwner; any other type throws
 * ClassCastException.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProviderInvoker(private val ownerProvider: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider.invoke() as ViewModelStoreOwner
    }
}
