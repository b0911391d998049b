package app.stories

import api.response2.dataOrDefault
import com.torsano.remote.dtos.TriviaQuizDto
import service.AuthorizedApiService
import storyteller.prefs.StorytellerDependencies

class LikedStoriesFetcher(
  val authorizedApiService: AuthorizedApiService,
  val userService: StorytellerDependencies,
  ) {

  /**
   * The quizzes of these engagement units (StoriesRepository hands its quiz pages' units). When
   * dataOrDefault falls back, callers get an empty list: the pages then show without them.
   */
  suspend fun fetchLikedStories(pageUUIDs: Set<String>?): List<TriviaQuizDto> =
    authorizedApiService.getLikedStories(
      pageUUIDs,
      userService.currentExternalId()
    ).dataOrDefault(emptyList())
}
