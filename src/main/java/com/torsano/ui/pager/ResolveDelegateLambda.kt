/*
 * Produces a ClipsLookupHolder by forcing owner's clipStateLazy, casting it to AppComponent2 and
 * calling get on its settingsProvider; a wrong type throws ClassCastException.
 */
package com.torsano.ui.pager

import app.clips.di.ClipsLookupHolder
import app.factories.AppComponent2
import app.pager.ClipViewModel

class ResolveDelegateLambda(private val owner: ClipViewModel) : () -> ClipsLookupHolder {
    override fun invoke(): ClipsLookupHolder {
        val alpha3 = owner.clipStateLazy.value
        return (alpha3 as AppComponent2).settingsProvider.get() as ClipsLookupHolder
    }
}
