/*
 * Supplies ViewModel creation extras from a lazily resolved store owner.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasGetter(
    private val storeOwner: Lazy<*>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = storeOwner.value as ViewModelStoreOwner
        // Owners without a default ViewModel provider factory fall back to CreationExtras.Empty
        // rather than failing; a value that is not a ViewModelStoreOwner still throws at the cast
        // above.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
