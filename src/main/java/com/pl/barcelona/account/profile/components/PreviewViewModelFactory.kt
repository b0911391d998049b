/*
 * Answers every ViewModel class request with null and never creates a ViewModel.
 */
package com.pl.barcelona.account.profile.components

import androidx.lifecycle.ViewModel

internal object PreviewViewModelFactory : (Class<out ViewModel>) -> ViewModel? {
    override fun invoke(
        modelClass: Class<out ViewModel>,
    ): ViewModel? {
        return null
    }
}
