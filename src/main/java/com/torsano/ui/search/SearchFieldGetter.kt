package com.torsano.ui.search

class SearchFieldGetter(private val fragment: SearchFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        // Returns the fragment's backHandler unchanged, and it may be null.
        return fragment.backHandler
    }
}
