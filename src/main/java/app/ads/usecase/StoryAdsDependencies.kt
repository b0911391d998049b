/*
 * Bundles a StoryAdsRepository and a StoriesDataModel so both travel as one value.
 */
package app.ads.usecase

import app.ads2.StoriesDataModel
import app.ads2.StoryAdsRepository

class StoryAdsDependencies(
    val storyAdsRepository: StoryAdsRepository,
    val storiesDataModel: StoriesDataModel,
)
