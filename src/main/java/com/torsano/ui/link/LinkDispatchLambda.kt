/*
 * A suspending function object that, when invoked, replaces the view model's link data with a
 * LinkData built from its url.
 */
package com.torsano.ui.link

import kotlinx.coroutines.CoroutineScope
import link.LinkData
import link.LinkViewModel

class LinkDispatchLambda(val host: LinkViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.linkData.value = LinkData(host.url, 0)
    }
}
