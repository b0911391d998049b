/*
 * Passes only PreloadFinished and PreloadError items on to the wrapped collector and drops every
 * other preload item.
 */
package app.ads2

import kotlinx.coroutines.flow.FlowCollector
import video.preload.PreloadError
import video.preload.PreloadFinished
import video.preload.PreloadItem

class ElementTypeFilter(private val upstream: FlowCollector<Any>) : FlowCollector<PreloadItem> {
    override suspend fun emit(value: PreloadItem) {
        if (value is PreloadFinished || value is PreloadError) {
            upstream.emit(value)
        }
    }
}
