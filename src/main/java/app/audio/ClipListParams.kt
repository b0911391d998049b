package app.audio

import events.ClipListEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries reload requests to the clip list: the tabs' scroll-to-start and the embedded clips'
 * reloadData emit [ClipListEvent] on [events], the list collects it.
 */
class ClipListParams {
    val events = MutableSharedFlow<ClipListEvent>()
}
