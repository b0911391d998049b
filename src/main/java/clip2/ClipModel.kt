/*
 * Describes one clip or ad clip in a feed. Constructor fields carry its content, category and ad
 * data, while body vars track playback state that changes at runtime. The companion supplies a
 * blank clip, a preview clip and a list of placeholder clips built from the preview.
 * Category-derived values are computed once when an instance is built, so a change to categories
 * needs a new instance made through copy.
 */
package clip2

import ads.AdsManager
import com.torsano.cliprefactoring.data.remote.response.clip.ThumbnailsModel
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.ads.StandardAdMetaData
import com.torsano.remote.dtos.PageType
import kotlinx.collections.immutable.persistentListOf
import lists.ActionList

data class ClipModel(
    val id: String,
    val adId: String? = null,
    val externalId: String,
    val title: String,
    val playcardUrl: String,
    val url: String,
    val isAd: Boolean,
    val isLive: Boolean,
    val supportsNavigation: Boolean = false,
    val sortOrder: Int = Int.MAX_VALUE,
    val categoryDestinations: ActionList = persistentListOf(),
    val isViewed: Boolean = false,
    val categories: List<StorytellerCategory>,
    val adRelatedId: String? = null,
    val standardAdMetaData: StandardAdMetaData? = null,

    val thumbnails: ThumbnailsModel,
    val likeCount: Int = 0,
    val shareCount: Int = 0,
    val shareDeepLink: String = "",
    val subtitleUrl: String? = null,
    // The primary and secondary action button
    val primaryAction: Action? = null,
    val secondaryActions: ActionList = persistentListOf(),

    val duration: Int? = null,

    // The actual categories that we need to navigate with
    val navigableCategories: List<StorytellerCategory> = emptyList(),
    val metadata: Map<String, Any>? = emptyMap(),
    val trackingPixels: List<String> = emptyList(),
    val pageType: PageType = PageType.VIDEO,

    // Collection id if it is a collection clip
    val collectionId: String = "",

    val eyebrow: String?
    ) {
    // ====== vars ======
    var initialized = 1
    /**
     * Body properties sit outside the data-class constructor, so equals, hashCode and copy ignore
     * them, and a copy starts them again from their defaults.
     */
    var isPlaying = false
    var playCount: Int = 0
    var durationSeconds: Int? = null
    var subtitle: String? = null

    // ====== computed props ======
    val clipCategory: StorytellerCategory? = categories.firstOrNull { it.showInClips }
    /**
     * Computed once at construction, like clipCategory; it is true exactly when clipCategory is
     * non-null.
     */
    val hasClipCategories: Boolean = categories.any { it.showInClips }

    /**
     * False when standardAdMetaData is null; true if it carries either a native ad or a banner ad.
     */
    fun hasStandardAd(): Boolean = standardAdMetaData?.nativeAd != null || standardAdMetaData?.bannerAd != null

    var progress: AdsManager? = null


    companion object {
        /**
         * Blank clip with sortOrder 0 instead of the Int.MAX_VALUE default and no categories, so
         * its clipCategory is null.
         */
        val EMPTY = ClipModel(
            id = "",
            externalId = "",
            title = "",
            playcardUrl = "",
            url = "",
            isAd = false,
            isLive = false,
            supportsNavigation = false,
            sortOrder = 0,
            categoryDestinations = persistentListOf(),
            isViewed = false,
            categories = listOf(),
            thumbnails = ThumbnailsModel(),
            eyebrow = null,
        )
        /**
         * Like EMPTY, but titled and given StorytellerCategory.EMPTY as its single category.
         */
        val PREVIEW = ClipModel(
            id = "preview",
            externalId = "",
            title = "Preview",
            playcardUrl = "",
            url = "",
            isAd = false,
            isLive = false,
            supportsNavigation = false,
            sortOrder = 0,
            categoryDestinations = persistentListOf(),
            isViewed = false,
            categories = listOf(StorytellerCategory.EMPTY),
            thumbnails = ThumbnailsModel(),
            eyebrow = null,
        )
        /**
         * Shared mutable list of six PREVIEW copies with ids "placeholder 0" through "placeholder
         * 5"; each copy is a fresh instance whose body vars start at their defaults.
         */
        val PLACEHOLDERS: ArrayList<ClipModel> = run {
            val placeholderCount = 6
            val result = ArrayList<ClipModel>(placeholderCount)
            for (i  in 0 until  placeholderCount){
                result.add(PREVIEW.copy(id = "placeholder $i"))
            }
            result
        }
    }



}
