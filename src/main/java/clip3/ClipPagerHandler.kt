/*
 * Exposes BracketData and OpenTicketUrl by forwarding their members to the two handler objects
 * given to the constructor.
 */
package clip3

import app.di2.EventFlow
import app.di2.FetchEventEmitter
import kotlinx.coroutines.CoroutineScope

class ClipPagerHandler(
    storyRepoDelegate: FetchEventEmitter,
    storyPagerActivityDelegate: EventFlow,
    clipPagerEventHandler: BracketData,
    clipEventHandling: OpenTicketUrl,
    private val coroutineScope: CoroutineScope,
) : BracketData by clipPagerEventHandler,
    OpenTicketUrl by clipEventHandling
