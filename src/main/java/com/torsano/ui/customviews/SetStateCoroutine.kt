/*
 * A suspendable step that calls host.setPlaying(true, true) each time it is invoked, as
 * AutoRefreshLoop does.
 */
package com.torsano.ui.customviews

import customviews.StorytellerPlayerImpl
import kotlinx.coroutines.CoroutineScope

class SetStateCoroutine(val host: StorytellerPlayerImpl) {
    suspend operator fun invoke(scope: CoroutineScope) {
        host.setPlaying(true, true)
    }
}
