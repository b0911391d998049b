/*
 * Returns the view model store of a lazily resolved owner, resolving the owner only on the first
 * call.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetterAlt(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
