/*
 * Invokes the provider on each call and casts the result, throwing ClassCastException unless it is
 * a ViewModelStoreOwner.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProviderInvoker2(private val ownerProvider: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider.invoke() as ViewModelStoreOwner
    }
}
