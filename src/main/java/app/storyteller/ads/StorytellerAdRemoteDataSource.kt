/*
 * Requests clips and stories ads from the authorized API and returns the ad DTO from the response.
 * Every targeting value passes through ifAdTrackingEnabled, so while the global Storyteller ad
 * tracking flag is off the request carries null for the collection, placement, categories and
 * external ID.
 */
package app.storyteller.ads

import com.torsano.Storyteller
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.remote.dtos.StorytellerAdDto
import app.storyteller.api.AuthorizedApiService
import storyteller.prefs.StorytellerDependencies
import api.response2.getOrThrow

class StorytellerAdRemoteDataSource(
    private val apiService: AuthorizedApiService,
    private val userService: StorytellerDependencies,
) : RemoteAdDataSource {

    /**
     * Reads the flag on every call, so a change applies to the next request. It works on any type,
     * so a list of category names becomes null, not an empty list, when tracking is off.
     */
    private fun <T> T.ifAdTrackingEnabled(): T? =
        if (Storyteller.isAdTrackingEnabled.get()) this else null

    override suspend fun fetchClipsAd(info: StorytellerAdRequestInfo.ClipsAdRequestInfo): StorytellerAdDto? {
        val response = apiService
            .fetchClipsAds(
                collection = info.collection.ifAdTrackingEnabled(),
                categories = info.itemInfo.categories
                    .map { it.name }
                    .ifAdTrackingEnabled(),
                externalid = userService.currentExternalId().ifAdTrackingEnabled(),
            )
        return response.getOrThrow(null)
    }

    /**
     * Stories requests send the request's own categories and placement as well as the item's
     * category names.
     */
    override suspend fun fetchStoriesAd(info: StorytellerAdRequestInfo.StoriesAdRequestInfo): StorytellerAdDto? {
        val response = apiService
            .fetchStoriesAds(
                placement = info.placement.ifAdTrackingEnabled(),
                categories = info.categories.ifAdTrackingEnabled(),
                itemCategories = info.itemInfo.categories
                    .map { it.name }
                    .ifAdTrackingEnabled(),
                externalId = userService.currentExternalId().ifAdTrackingEnabled(),
            )
        return response.getOrThrow(null)
    }
}
