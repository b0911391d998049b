/*
 * Chooses the ViewModel factory: the lazily obtained store owner's default factory when it has
 * one, otherwise the NativeAdFragment's own default factory.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.pager.flow.NativeAdFragment
import kotlin.Lazy

internal class DefaultViewModelFactory(
    private val owner: NativeAdFragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // This local owner shadows the constructor field, so this.owner below refers to the
        // fragment.
        val owner = viewModelLazy.value
        val hasFactory = owner as? HasDefaultViewModelProviderFactory
        return hasFactory?.defaultViewModelProviderFactory
            ?: this.owner.defaultViewModelProviderFactory
    }
}
