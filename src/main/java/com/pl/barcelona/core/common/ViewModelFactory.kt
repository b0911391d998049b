package com.pl.barcelona.core.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Creates each registered view model class through its provider. A class that is not in the map
 * throws IllegalArgumentException.
 */
class ViewModelFactory(private val creators: Map<out Class<*>, Provider<*>?>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators.entries.firstOrNull { it.key == modelClass }?.value
            ?: throw IllegalArgumentException("Unknown model class $modelClass")
        return creator.get() as T
    }
}
