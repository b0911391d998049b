/*
 * Calls the ParentFragmentProvider producer and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException if the cast fails.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerSupplierFromFragment(val producer: ParentFragmentProvider) :
    () -> ViewModelStoreOwner {
    override fun invoke() = producer() as ViewModelStoreOwner
}
