/*
 * Event reporting that a pager was cleared, carrying the last id.
 */
package app.di2

data class OnPagerCleared(val lastId: String) : StoryEvent
