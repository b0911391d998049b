/*
 * Returns the view-model store of the lazily resolved owner and creates that owner on the first
 * call.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreFetcher(
    private val lazyOwner: Lazy<ViewModelStoreOwner>
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}
