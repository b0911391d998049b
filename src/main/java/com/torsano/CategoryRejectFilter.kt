/*
 * A category predicate that answers false for every category it is given.
 */
package com.torsano

import com.torsano.domain.entities.StorytellerCategory

internal object CategoryRejectFilter : (StorytellerCategory) -> Boolean {
    override fun invoke(
        category: StorytellerCategory
    ): Boolean = false
}
