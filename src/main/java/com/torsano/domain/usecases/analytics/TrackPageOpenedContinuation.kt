/*
 * Reports the current ad page as viewed through the view model, with no view time.
 */
package com.torsano.domain.usecases.analytics

import app.interactions.StoriesViewModel

class TrackPageOpenedContinuation(private val s: StoriesViewModel) {

    suspend operator fun invoke() {
        s.trackAdPageViewed(viewTimeMs = null)
    }
}
