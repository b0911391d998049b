/*
 * Resolves the lazy owner if needed and returns its ViewModelStore on each call.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStoreOwner

internal class LazyOwnerStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> Any? {
    override fun invoke(): Any {
        return ownerLazy.value.viewModelStore
    }
}
