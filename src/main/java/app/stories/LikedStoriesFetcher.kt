package app.stories

import api.response2.dataOrDefault
import service.AuthorizedApiService
import storyteller.prefs.StorytellerDependencies

class LikedStoriesFetcher(
  val authorizedApiService: AuthorizedApiService,
  val userService: StorytellerDependencies,
  ) {

  /**
   * When dataOrDefault falls back, callers get an empty list, the same as having no liked stories.
   */
  suspend fun fetchLikedStories(pageUUIDs: Set<String>?): List<String> =
    authorizedApiService.getLikedStories(
      pageUUIDs,
      userService.currentExternalId()
    ).dataOrDefault(emptyList())
}
