package app.ads2

/**
 * The ads repository that the story ad use cases share; [StorytellerAdsRepository] is the one
 * that the app builds.
 */
interface StoryAdsRepository
