/*
 * Holds a votes status holder and an analytics sink and adds no behaviour of its own.
 */
package app.storyteller.interactions

import app.interactions.Sink

class StoryAnalyticsTracker(
    val statusHolder: VotesStatusHolder,
    val storyAnalyticsUseCases: Sink
) {
}
