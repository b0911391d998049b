/*
 * Turns clips ad data into Ad entities. fetchAd asks the remote data source for a clips ad and
 * maps the reply, and a null reply or an exception from that call is logged and gives null. The
 * companion's createAd maps an ad object already in hand, and it also keeps its native or banner
 * payload, its format and its Google response ID. Every Ad built here gets a fresh random
 * uniqueId, so two mappings of the same ad never share one.
 */
package app.storyteller.ads

import app.storyteller.gam.AdContextHolder
import app.logging2.Logger2
import ads.Ad
import ads.AdFormat
import com.torsano.data.StorytellerAdsFetchError
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.domain.settings.entities.ActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.UUID

class StorytellerAdFetcher(
    private val adsContextProvider: AdContextHolder,
    private val adsRequestScope: CoroutineScope,
    private val storytellerAdRemoteDataSource: RemoteAdDataSource,
    private val storytellerDelegateProvider: StorytellerDelegateProvider,
    private val modulesProvider: AdCacheSource,
    private val loggingService: Logger2,
) {

    private var adJob: Job? = null

    suspend fun fetchAd(info: StorytellerAdRequestInfo.ClipsAdRequestInfo): Ad? {
        // Only the remote fetch is guarded; mapping failures propagate to the caller
        val response = try {
            // A null reply goes through run, which logs it with a fixed error object and yields
            // null; the trailing ?: return null then leaves the method for both this case and the
            // catch branch.
            storytellerAdRemoteDataSource.fetchClipsAd(info) ?: run {
                loggingService.error(
                    "Error fetching storyteller ads (null)",
                    "Storyteller",
                    StorytellerAdsFetchError.INSTANCE,
                )
                null
            }
        } catch (e: Exception) {
            // Any Exception thrown by the fetch is logged with its cause and becomes null.
            loggingService.error("Error fetching storyteller ads", "Storyteller", e)
            null
        } ?: return null

        val action = response.action
        // The action may be absent, in which case parse receives null and the ad gets no store ID,
        // text or URL.
        val actionType = ActionType.parse(action?.type?.wireName)

        // id comes from the requesting item and is empty when it has no content ID, clipId is
        // always empty and pageId is null. hasAction needs non-empty text, so text "" gives false.
        return Ad(
            uniqueId = UUID.randomUUID().toString(),
            adId = response.id,
            id = info.itemInfo.contentId ?: "", // from the original ad (in request)
            pageId = null,
            clipId = "",
            advertiserName = response.advertiserName,
            type = response.type,
            storeId = action?.storeId ?: "",
            actionText = action?.text ?: "",
            duration = response.duration,
            url = response.url,
            trackingPixels = response.trackingPixels.map { it.toEntity() },
            actionType = ActionType.toDto(actionType),
            actionUrl = action?.url ?: "",
            playcardUrl = response.url,
            hasAction = !action?.text.isNullOrEmpty(),
            adIndex = info.adIndex,
            adFormat = AdFormat.DEFAULT,
            googleResponseId = null,
            sheetSize = action?.sheetSize,
        )
    }

    companion object {
        // Maps an ad supplied for a clips slot to an [Ad]
        fun createAd(ad: StorytellerAd, info: StorytellerAdRequestInfo.ClipsAdRequestInfo): Ad {
            // An ad with no action is treated as a web action.
            val actionType = ad.storytellerAdAction?.type ?: ActionType.WEB
            // Unlike fetchAd, hasAction here is true for any non-null text, even "", and a missing
            // advertiserName or playcardUrl becomes an empty string. The standard ad goes into
            // nativeAd or bannerAd by its subtype, leaving the other null.
            return Ad(
                uniqueId = UUID.randomUUID().toString(),
                adId = ad.id,
                id = info.itemInfo.contentId ?: "",
                pageId = null,
                clipId = "",
                advertiserName = ad.advertiserName ?: "",
                type = ad.type,
                storeId = ad.storytellerAdAction?.urlOrStoreId ?: "",
                actionText = ad.storytellerAdAction?.text,
                duration = ad.duration,
                url = ad.url,
                trackingPixels = ad.trackingPixels.map { it.toEntity() },
                actionType = ActionType.toDto(actionType),
                actionUrl = ad.storytellerAdAction?.urlOrStoreId ?: "",
                playcardUrl = ad.playcardUrl ?: "",
                hasAction = ad.storytellerAdAction?.text != null,
                adIndex = info.adIndex,
                nativeAd = ad.standardAd as? StorytellerStandardAd.NativeStandardAd,
                bannerAd = ad.standardAd as? StorytellerStandardAd.BannerStandardAd,
                adFormat = ad.adFormat,
                googleResponseId = ad.googleResponseId,
                sheetSize = ad.storytellerAdAction?.sheetSize,
            )
        }
    }

}
