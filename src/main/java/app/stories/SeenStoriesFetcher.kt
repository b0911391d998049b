package app.stories

import api.response2.dataOrDefault
import service.AuthorizedApiService
import storyteller.prefs.StorytellerDependencies

class SeenStoriesFetcher(
  val authorizedApiService: AuthorizedApiService,
  val userService: StorytellerDependencies,
) {

  /**
   * When dataOrDefault falls back, callers get an empty list, the same as having no seen stories.
   */
  suspend fun fetchSeenStories(pageUUIDs: Set<String>?): List<String> =
    authorizedApiService.getSeenStories(
      pageUUIDs,
      userService.currentExternalId()
    ).dataOrDefault(emptyList())
}
