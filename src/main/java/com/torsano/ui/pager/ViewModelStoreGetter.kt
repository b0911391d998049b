/*
 * Returns the owner's viewModelStore; the first call initializes the lazy owner.
 */
package com.torsano.ui.pager

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreGetter(private val lazyOwner: Lazy<ViewModelStoreOwner>) {
    operator fun invoke() = lazyOwner.value.viewModelStore
}
