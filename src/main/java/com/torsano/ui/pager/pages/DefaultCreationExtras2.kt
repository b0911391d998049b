package com.torsano.ui.pager.pages

import T0.a_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.o0_2
import kotlin.Lazy

internal class DefaultCreationExtras2(
    private val viewModelLazy: Lazy<o0_2>
) : Function0<Any> {
    override fun invoke(): Any {
        // Reading value resolves the lazy owner.
        val owner = viewModelLazy.value
        val hasExtras = owner as? HasDefaultViewModelProviderFactory
        // Owners without default creation extras get a_2.b instead.
        return hasExtras?.defaultViewModelCreationExtras ?: a_2.b
    }
}
