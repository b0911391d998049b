/*
 * Carries the optional category, featured story and story ids read from a deep link.
 */
package app.ads2

data class DeepLinkData(val categoryId: String?, val featuredStoryId: String?, val storyId: String?)
