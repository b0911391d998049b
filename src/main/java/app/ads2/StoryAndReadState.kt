package app.ads2

import com.torsano.R
import com.torsano.domain.entities.stories.Story
import di.DependencyGraph

data class StoryAndReadState(
    val story: Story,
    val isRead: Boolean
) {
    companion object {
        /**
         * Built once, on first companion access, so DependencyGraph must be initialised by then.
         * Every placeholder starts unread.
         */
        val placeholderStories: List<StoryAndReadState> =
            Story.placeholders(DependencyGraph.getInstance().context.resources.getInteger(R.integer.placeholder_story_count)).map {
                StoryAndReadState(
                    it,
                    false
                )
            }
    }
}

/** The name that the story list flows use for a story with its read state. */
typealias StoryReadState = StoryAndReadState
