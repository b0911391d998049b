/*
 * Returns the ClipsRepositoryHolder from the localeProvider of owner's clipStateLazy value, read
 * as AppComponent2; each invoke calls get again, and a wrong type throws ClassCastException.
 */
package com.torsano.ui.pager

import app.clips.di.ClipsRepositoryHolder
import app.factories.AppComponent2
import app.pager.ClipViewModel

class ResolveNavigatorLambda(private val owner: ClipViewModel) : () -> ClipsRepositoryHolder {
    override fun invoke(): ClipsRepositoryHolder {
        val alpha3 = owner.clipStateLazy.value
        return (alpha3 as AppComponent2).localeProvider.get() as ClipsRepositoryHolder
    }
}
