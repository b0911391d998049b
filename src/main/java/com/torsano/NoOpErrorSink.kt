/*
 * An error sink that swallows every StorytellerError given to it.
 */
package com.torsano

import com.torsano.domain.entities.StorytellerError

internal object NoOpErrorSink : (StorytellerError) -> Unit {
    override fun invoke(error: StorytellerError) {
    }
}
