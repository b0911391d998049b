/*
 * Calls the ParentFragmentGetter2 producer and casts its result to ViewModelStoreOwner, throwing
 * ClassCastException otherwise.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerSupplier(val producer: ParentFragmentGetter2) :
    () -> ViewModelStoreOwner {
    override fun invoke() = producer() as ViewModelStoreOwner
}
