package app.clips

import app.clips.model.ClipLikeState as ClipItemState
import kotlinx.coroutines.flow.FlowCollector

/** Emits the entry stored under [key], or an empty state for [key] when the map has none. */
class KeyFilterCollector(
    val upstream: FlowCollector<ClipItemState>,
    val key: String,
) : FlowCollector<Map<String, ClipItemState>> {

    override suspend fun emit(value: Map<String, ClipItemState>) {
        // A missing key still emits: a default state carrying the key is sent instead.
        upstream.emit(value[key] ?: ClipItemState(key, false, 0, ""))
    }
}
