/*
 * Wraps a StoryAdsRepository so it can be injected as one value.
 */
package app.ads.usecase

import app.ads2.StoryAdsRepository

class StoryAdsRepositoryHolder(val repository: StoryAdsRepository)
