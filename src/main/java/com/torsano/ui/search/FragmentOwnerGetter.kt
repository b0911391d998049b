/*
 * Returns the SearchFragment held by the given FragmentSelfGetter, read on each call.
 */
package com.torsano.ui.search

class FragmentOwnerGetter(private val owner: FragmentSelfGetter) : Function0<Any> {
    override fun invoke(): Any {
        return owner.fragment
    }
}
