/*
 * Holds a single StoryAdsRepository reference and declares no behavior itself.
 */
package app.ads.usecase

import app.ads2.StoryAdsRepository

class StoryAdsStateFactory(
    val storyAdsRepository: StoryAdsRepository
)
