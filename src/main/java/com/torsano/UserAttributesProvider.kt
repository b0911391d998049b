/*
 * A supplier that fetches the user attribute repository from the dependency graph on every call
 * and returns it as StorytellerUserAttributes.
 */
package com.torsano

import di.DependencyGraph
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes

internal object UserAttributesProvider : () -> StorytellerUserAttributes {
    override fun invoke(): StorytellerUserAttributes = DependencyGraph.getInstance().userAttributeRepository.get()
}
