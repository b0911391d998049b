/*
 * Sends a page view to the analytics tracker when asked. It passes the page duration multiplied by
 * 1000, the page URI and the story timer flow.
 */
package com.torsano.ui.pager.pages

import app.interactions.AnalyticsTracker
import app.pager.flow.QuizPageViewModel

internal fun QuizPageViewModel.reportPageAnalytics(shouldReportAnalytics: Boolean) {
    // When the flag is false, nothing is sent. Otherwise activenessTracker must be an
    // AnalyticsTracker, or the cast throws.
    if (shouldReportAnalytics) {
        (activenessTracker as AnalyticsTracker).trackPage(
            page,
            url,
            mapOf(
                "duration" to page.duration * 1000L,
                "url" to page.uri,
                "timerFlow" to storyTimerFlow
            ),
            hostContext
        )
    }
}
