/*
 * An error callback that ignores every StorytellerError passed to it.
 */
package com.torsano

import com.torsano.domain.entities.StorytellerError

internal object NoOpErrorAction : (StorytellerError) -> Unit {
    override fun invoke(error: StorytellerError) {
        // do nothing
    }
}
