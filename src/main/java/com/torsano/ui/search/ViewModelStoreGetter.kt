/*
 * Returns the ViewModelStore of a lazily resolved owner; a non-ViewModelStoreOwner throws
 * ClassCastException.
 */
package com.torsano.ui.search

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(private val lazyOwner: Lazy<Any>) : Function0<Any> {
    override fun invoke(): Any {
        val owner = lazyOwner.value as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
