/*
 * Supplies a ViewModel factory: the lazy owner's default factory when the owner has one, otherwise
 * the given fragment's own default factory. Reading lazyOwner.value resolves the owner on the
 * first call.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import app.pager.flow.StoryPageFragment

internal class ViewModelFactoryProvider(
    val owner: StoryPageFragment,
    val lazyOwner: Lazy<ViewModelStoreOwner>,
    ) : () -> ViewModelProvider.Factory {
    override fun invoke() =
        (lazyOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: owner.defaultViewModelProviderFactory
}
