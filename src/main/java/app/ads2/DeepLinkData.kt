package app.ads2

/**
 * All three ids are nullable, so any of them may be absent.
 */
data class DeepLinkData(val storyId: String?, val pageId: String?, val externalId: String?)
