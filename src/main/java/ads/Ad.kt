package ads

import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.ads.StandardAdMetaData
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoryTitles
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.settings.entities.ActionType
import com.torsano.remote.ads.TrackingPixel
import com.torsano.remote.dtos.ActionTypeDto
import com.torsano.remote.dtos.PageType
import com.torsano.remote.dtos.ReadStatus
import com.torsano.ui.bottomsheet.BottomSheetConfig

/**
 * An ad fetched for a place in a feed. id is the story (or clip) the ad follows and pageId the page
 * it follows inside that story, if any; adId is the ad's own id and uniqueId is new for every
 * fetch.
 */
data class Ad(
    val uniqueId: String,
    val adId: String,
    val id: String,
    val pageId: String?,
    val advertiserName: String,
    val type: PageType,
    val actionUrl: String,
    val actionText: String?,
    val duration: Int,
    val url: String,
    val clipId: String,
    val trackingPixels: List<TrackingPixel>,
    val actionType: ActionTypeDto,
    val storeId: String,
    val playcardUrl: String,
    val hasAction: Boolean,
    val adIndex: Int,
    val pages: List<Page> = emptyList(),
    val nativeAd: StorytellerStandardAd.NativeStandardAd? = null,
    val bannerAd: StorytellerStandardAd.BannerStandardAd? = null,
    val adFormat: AdFormat = AdFormat.DEFAULT,
    val googleResponseId: String? = null,
    val title: String = "",
    val sheetSize: Int? = null,
    /** The categories of the story the ad is placed by. */
    val categories: List<StorytellerCategory> = emptyList(),
)

/** The ad's action, or null when the ad has none. */
private fun Ad.toAction(): Action? = if (!hasAction) null else Action(
    url = actionUrl,
    type = ActionType.parse(actionType.wireName),
    text = actionText,
    playStoreId = storeId.ifEmpty { null },
    sheetConfig = BottomSheetConfig.toConfig(sheetSize),
)

/**
 * The ad as a page of the story it is shown in. The page gets the ad's uniqueId, and
 * pageAdRelatedId ties it to the page it follows. isRead marks it as already read.
 */
fun Ad.toPage(isRead: Boolean): Page = toPage(isRead, id)

private fun Ad.toPage(isRead: Boolean, storyId: String): Page = Page(
    id = uniqueId,
    storyId = storyId,
    type = type,
    title = title,
    url = url,
    playcardUrl = playcardUrl,
    showSwipeUpUi = hasAction,
    duration = duration,
    readStatus = if (isRead) ReadStatus.READ else ReadStatus.UNREAD,
    skippable = true,
    isAd = true,
    trackingPixels = trackingPixels,
    adId = adId,
    adIndex = adIndex,
    pageAdRelatedId = pageId.orEmpty(),
    action = toAction(),
).also { page ->
    page.advertiserName = advertiserName
    if (nativeAd != null || bannerAd != null) {
        page.standardAdMetaData = StandardAdMetaData(
            nativeAd = nativeAd,
            bannerAd = bannerAd,
            adFormat = adFormat,
            googleAdResponseId = googleResponseId,
            isCustomControlsEnabled = nativeAd?.isCustomControlsEnabled,
        )
    }
}

/**
 * The ad as a story of one page, shown between stories. storyAdRelatedId ties it to the story it
 * follows.
 */
fun Ad.toStory(): Story = Story(
    id = uniqueId,
    titles = StoryTitles(advertiserName, advertiserName, advertiserName),
    url = url,
    readStatus = ReadStatus.UNREAD,
    pageCount = 1,
    isPlaceholder = false,
    urlThumbnail = playcardUrl,
    thumbnails = Thumbnails(playcardUrl, playcardUrl, playcardUrl),
    pages = listOf(toPage(false, uniqueId)),
    categories = emptyList(),
    isAd = true,
    adId = adId,
).also { it.storyAdRelatedId = id }
