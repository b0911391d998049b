/*
 * Supplies the ViewModel factory: the lazily resolved owner's default factory when it offers one,
 * otherwise the fragment's own.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.pager.flow.StoryEngagementFragment

class DefaultViewModelFactoryProvider(
    private val owner: StoryEngagementFragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // This local shadows the field, so the fallback branch needs this.owner to reach the
        // fragment.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            this.owner.defaultViewModelProviderFactory
        }
    }
}
