package app.ads

import ads.Ad
import clip2.ClipModel
import com.torsano.cliprefactoring.data.remote.response.clip.ThumbnailsModel
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.ads.StandardAdMetaData
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.bottomsheet.BottomSheetConfig

/**
 * The ad as a clip of the list it is placed in, after the clip it was loaded for (whose
 * [categories] it takes). Like the ad as a story page (Ad.toPage): a new id per fetch, the ad's
 * action, and the standard ad views when the ad has them.
 */
fun Ad.toAdClipModel(categories: List<StorytellerCategory>): ClipModel = ClipModel(
    id = uniqueId,
    adId = adId,
    externalId = "",
    title = title,
    playcardUrl = playcardUrl,
    url = url,
    isAd = true,
    isLive = false,
    categories = categories,
    adRelatedId = id,
    standardAdMetaData = if (nativeAd != null || bannerAd != null) {
        StandardAdMetaData(nativeAd, bannerAd, adFormat, googleResponseId, nativeAd?.isCustomControlsEnabled)
    } else {
        null
    },
    thumbnails = ThumbnailsModel(playcardUrl, playcardUrl, playcardUrl),
    primaryAction = if (!hasAction) null else Action(
        url = actionUrl,
        type = ActionType.parse(actionType.wireName),
        text = actionText,
        playStoreId = storeId.ifEmpty { null },
        sheetConfig = BottomSheetConfig.toConfig(sheetSize),
    ),
    duration = duration,
    pageType = type,
    eyebrow = null,
)
