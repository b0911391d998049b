/*
 * Loads the user's activity for a device type and keeps the latest result in userActivity, which
 * becomes null when dataOrDefault falls back.
 */
package app.stories

import api.response2.dataOrDefault
import com.torsano.data.stories.UserActivityDto
import service.AuthorizedApiService

class UserActivityLoader(
  val authorizedApiService: AuthorizedApiService,
) {

  var userActivity: UserActivityDto? = null

  suspend fun fetchUserActivity(deviceType: String?) {
    val response = authorizedApiService.getUserActivity(deviceType).dataOrDefault(null)
    userActivity = response
  }
}
