/*
 * Calls ParentFragmentGetter and casts its result to ViewModelStoreOwner; the cast throws if the
 * result is not one.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val factory: ParentFragmentGetter): () -> ViewModelStoreOwner{
    override fun invoke(): ViewModelStoreOwner {
        return factory.invoke() as ViewModelStoreOwner
    }
}
