/*
 * Holds one StoryAdsRepository as a public read-only property.
 */
package app.ads.usecase

import app.ads2.StoryAdsRepository

class StoryAdsRepoHolderB(val storyAdsRepository: StoryAdsRepository)
