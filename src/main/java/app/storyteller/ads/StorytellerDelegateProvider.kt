package app.storyteller.ads

/**
 * Handed to the ad repositories and fetchers by the SDK graph, which call nothing on it: they read
 * Storyteller's delegate themselves when they ask it for an ad.
 */
class StorytellerDelegateProvider
