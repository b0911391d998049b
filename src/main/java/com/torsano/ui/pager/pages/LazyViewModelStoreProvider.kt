/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving that owner on the first call.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

internal class LazyViewModelStoreProvider(val lazyOwner: Lazy<ViewModelStoreOwner>) :
    () -> Any {
    override fun invoke() = lazyOwner.value.viewModelStore
}
