/*
 * Carries one clip-viewing event: the clip, mute state, clip count, viewed time and ids, and
 * optional search and context data.
 */
package meldedor

import clip2.ClipKey
import clip2.ClipModel
import com.torsano.ui.search.SearchInput

data class EventData(
    val clipModel: ClipModel,
    val clipKey: ClipKey,
    val searchInput: SearchInput?,
    val isMuted: Boolean,
    val totalClips: Int,
    val durationViewed: Float = 0f,
    val viewedClipIds: List<String>,
    val context: HashMap<*, *>?
)
