package app.ads.usecase

import app.ads2.StoryAdsRepository
import app.ads2.StorytellerAdsRepository
import com.torsano.domain.entities.stories.Story

class StoryAdsFilter(val storyAdsRepository: StoryAdsRepository) {

    fun isAdEligible(story: Story): Boolean {
        // The repository must be a StorytellerAdsRepository, or this cast throws.
        val repository = storyAdsRepository as StorytellerAdsRepository

        // Story ad check
        return repository.shownStoryIds.contains(story.id) &&
                !repository.storyAdIds.contains(story.id)
    }
}
