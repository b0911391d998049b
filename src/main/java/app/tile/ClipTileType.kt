/*
 * Clip tile keyed by clipId, which is passed to StorytellerTileType.
 */
package app.tile

import com.torsano.ui.compose.StorytellerTileType

data class ClipTileType(
    val clipId: String,
    val collectionId: String,
) : StorytellerTileType(clipId) {
    override fun toString(): String = "Clip(clipId=$clipId, collectionId=$collectionId)"
}
