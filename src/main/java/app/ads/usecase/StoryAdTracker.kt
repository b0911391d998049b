/*
 * Records that a story's ad was shown by moving the story id from the repository's requested set
 * to its shown set.
 */
package app.ads.usecase

import app.ads2.StoryAdsRepository
import app.ads2.StorytellerAdsRepository
import com.torsano.domain.entities.stories.Story

class StoryAdTracker(
    private val repository: StoryAdsRepository
) {
    fun recordStoryAdShown(story: Story) {
        val storyId = story.id
        // The cast throws ClassCastException unless the repository is a StorytellerAdsRepository;
        // the remove below does nothing if the id was never requested.
        val adsRepository = repository as StorytellerAdsRepository
        adsRepository.shownStoryIds.add(storyId)
        adsRepository.requestedStoryIds.remove(storyId)
    }
}
