/*
 * Story tile keyed by storyId, which is passed to StorytellerTileType.
 */
package app.tile

import com.torsano.ui.compose.StorytellerTileType

data class StoryTileType(
    val storyId: String,
    val categories: List<Any?>,
) : StorytellerTileType(storyId) {
    override fun toString(): String = "Story(storyId=$storyId, categories=$categories)"
}
