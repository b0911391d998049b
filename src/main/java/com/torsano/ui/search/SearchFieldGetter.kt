package com.torsano.ui.search

import androidx.lifecycle.ViewModelProvider

class SearchFieldGetter(private val fragment: SearchFragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Returns the fragment's viewModelFactory unchanged, and it may be null.
        return fragment.viewModelFactory
    }
}
