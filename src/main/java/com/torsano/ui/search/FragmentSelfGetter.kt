/*
 * Wraps a SearchFragment so invoking it returns that same fragment.
 */
package com.torsano.ui.search

class FragmentSelfGetter(val fragment: SearchFragment) : Function0<Any> {
    override fun invoke(): Any {
        return fragment
    }
}
