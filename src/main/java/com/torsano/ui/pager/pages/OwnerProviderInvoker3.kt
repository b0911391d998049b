/*
 * Returns the provider's result as a ViewModelStoreOwner; a result of another type fails the cast
 * with ClassCastException.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProviderInvoker3(private val ownerProvider: () -> Any) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider.invoke() as ViewModelStoreOwner
    }
}
