package app.interactions

import app.ads2.StorytellerDataSource
import com.torsano.domain.entities.OpenedReason

/**
 * The story player's analytics state for one data source: why the player was opened
 * (StorytellerController sets it before each open).
 */
class StoriesViewModel(val storyState: StorytellerDataSource) {
    var openedReason: OpenedReason? = null
}
