package app.storyteller.ads

import app.storyteller.gam.AdContextHolder
import app.logging2.Logger2
import com.torsano.data.ads.j
import com.torsano.domain.ads.entities.StorytellerAdRequestInfo
import com.torsano.domain.entities.ads.StorytellerAd
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.domain.settings.entities.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.p0_2
import java.util.UUID

class StorytellerAdFetcher(
    private val adsContextProvider: AdContextHolder,
    private val adsRequestScope: CoroutineScope,
    private val storytellerAdRemoteDataSource: RemoteAdDataSource,
    private val storytellerDelegateProvider: StorytellerDelegateProvider,
    private val modulesProvider: AdCacheSource,
    private val loggingService: Logger2,
) {

    private var adJob: p0_2? = null

    suspend fun fetchAd(info: StorytellerAdRequestInfo.ClipsAdRequestInfo): Ad? {
        // Only the remote fetch is guarded; mapping failures propagate to the caller
        val response = try {
            // A null body is logged like an exception, with j.d as the third argument, then
            // treated as no ad.
            storytellerAdRemoteDataSource.fetchClipsAd(info) ?: run {
                loggingService.error(
                    "Error fetching storyteller ads (null)",
                    "Storyteller",
                    j.d,
                )
                null
            }
        } catch (e: Exception) {
            loggingService.error("Error fetching storyteller ads", "Storyteller", e)
            null
        } ?: return null

        // The action may be absent; its string fields then fall back to "", sheetSize to null and
        // the swipe-up hint to false.
        val action = response.c
        val actionType = b_2.a(action?.a)

        // localId is a fresh random UUID per call, so repeated fetches of the same remote id yield
        // distinct localIds. thumbnailUrl reuses the media URL.
        return Ad(
            localId = UUID.randomUUID().toString(),
            id = response.a,
            contentId = info.itemInfo.contentId, // from the original ad (in request)
            advertiserName = response.b,
            type = response.d,
            advertiserStoreId = action?.b ?: "",
            advertiserText = action?.c ?: "",
            duration = response.f,
            mediaUrl = response.e,
            remoteTrackingPixels = response.a(),
            actionType = b_2.b(actionType),
            actionUrl = action?.f ?: "",
            thumbnailUrl = response.e,
            shouldShowSwipeUpHint = !action?.c.isNullOrEmpty(),
            adIndex = info.adIndex,
            articleImageUrls = null,
            adFormat = AdFormat.DEFAULT,
            googleResponseId = null,
            sheetSize = action?.g_2,
        )
    }

    companion object {
        // Maps an ad supplied for a clips slot to an [Ad]
        fun createAd(ad: StorytellerAd, info: StorytellerAdRequestInfo.ClipsAdRequestInfo): Ad {
            // Without an action the type falls back to b_2.WEB. Unlike fetchAd, advertiserText can
            // stay null, and an empty but non-null text still shows the swipe-up hint.
            val actionType = ad.storytellerAdAction?.type ?: b_2.WEB
            return Ad(
                localId = UUID.randomUUID().toString(),
                id = ad.id,
                contentId = info.itemInfo.contentId,
                advertiserName = ad.advertiserName ?: "",
                type = ad.type,
                advertiserStoreId = ad.storytellerAdAction?.urlOrStoreId ?: "",
                advertiserText = ad.storytellerAdAction?.text,
                duration = ad.duration,
                mediaUrl = ad.url,
                remoteTrackingPixels = ad.trackingPixels.map { it.toEntity() },
                actionType = b_2.b(actionType),
                actionUrl = ad.storytellerAdAction?.urlOrStoreId ?: "",
                thumbnailUrl = ad.playcardUrl ?: "",
                shouldShowSwipeUpHint = ad.storytellerAdAction?.text != null,
                adIndex = info.adIndex,
                articleImageUrls = emptyList(),
                nativeAd = ad.standardAd as? StorytellerStandardAd.NativeStandardAd,
                bannerAd = ad.standardAd as? StorytellerStandardAd.BannerStandardAd,
                adFormat = ad.adFormat,
                googleResponseId = ad.googleResponseId,
                sheetSize = ad.storytellerAdAction?.sheetSize,
            )
        }
    }

}
