/*
 * Groups the search API service and user attributes as properties. The userService constructor
 * parameter is not kept as a property.
 */
package app.storyteller

import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import storyteller.prefs.StorytellerDependencies

class SearchDependencies(
    val searchApiService: SearchAuthorizedApiService,
    val userAttributes: StorytellerUserAttributes,
    userService: StorytellerDependencies
)
