package app.stories

import api.response2.dataOrDefault
import com.torsano.remote.dtos.PollDto
import service.AuthorizedApiService
import storyteller.prefs.StorytellerDependencies

class SeenStoriesFetcher(
  val authorizedApiService: AuthorizedApiService,
  val userService: StorytellerDependencies,
) {

  /**
   * The polls of these engagement units (StoriesRepository hands its poll pages' units). When
   * dataOrDefault falls back, callers get an empty list: the pages then show without them.
   */
  suspend fun fetchSeenStories(pageUUIDs: Set<String>?): List<PollDto> =
    authorizedApiService.getSeenStories(
      pageUUIDs,
      userService.currentExternalId()
    ).dataOrDefault(emptyList())
}
