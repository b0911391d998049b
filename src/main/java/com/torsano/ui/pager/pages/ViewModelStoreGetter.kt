/*
 * Resolves the lazy store owner on each call and returns its ViewModelStore; a value that is not a
 * ViewModelStoreOwner fails the cast.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreGetter(
    private val storeOwner: Lazy<*>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (storeOwner.value as ViewModelStoreOwner).viewModelStore
}
