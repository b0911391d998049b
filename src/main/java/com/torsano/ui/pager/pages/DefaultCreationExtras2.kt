/*
 * Supplies the CreationExtras for a ViewModel by resolving the lazily obtained store owner on each
 * call and reading its default extras.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

internal class DefaultCreationExtras2(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : Function0<Any> {
    override fun invoke(): Any {
        // Reading value forces the lazy owner, so invoke only when that owner can be created.
        val owner = viewModelLazy.value
        val hasExtras = owner as? HasDefaultViewModelProviderFactory
        // Owners without default creation extras get CreationExtras.Empty instead.
        return hasExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
