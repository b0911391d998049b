/*
 * Returns the ViewModelStore of the lazily held owner, resolving the Lazy on first access.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreGetter2(private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore {
        return lazyOwner.value.viewModelStore
    }
}
