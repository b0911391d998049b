/*
 * Holds one clip or ad as an immutable-looking data class whose only mutable fields are adIndex
 * and shouldRequestAd. The init block derives the primary-action flags and three lists from
 * primaryAction and secondaryActions once, at construction. writeToParcel flattens every
 * constructor property into a Parcel in a fixed order. Nullable values get a 0/1 presence flag,
 * and lists and maps get a count before their elements. equals, hashCode and toString are written
 * out by hand over those same constructor properties, so the derived properties never take part in
 * them.
 */
package com.torsano.domain.clips.entities

import android.os.Parcel
import android.os.Parcelable
import app.parcel.UniversalParcelableCreator
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.remote.ads.TrackingPixel
import com.torsano.remote.dtos.PageType

/**
 * In-memory representation of a clip or ad
 */
data class Clip(
    val id: String,
    val externalId: String? = null,
    val playcardUri: String,
    val uri: String,
    val thumbnails: Thumbnails,
    val title: String,
    // Ad-specific data
    val isAd: Boolean = false, val adId: String? = null, var adIndex: Int? = null,
    // Social data
    val likeCountText: String = "", val likeCount: Int = -1, val didLike: Boolean = false,
    val shareCountText: String = "", val shareCount: Int = -1, val sortOrder: Int = Int.MAX_VALUE,
    val shareMethod: ShareMethod = ShareMethod.LINK,
    // Deep link
    val deepLink: String = "",
    val navigableCategories: List<String> = listOf(),
    val supportsNavigation: Boolean = false,
    val primaryAction: Action? = null,
    val secondaryActions: List<Action> = listOf(),
    // Stats
    val duration: Int?,
    val categories: List<StorytellerCategory> = listOf(),
    val trackingPixels: List<TrackingPixel> = listOf(),
    val isLive: Boolean,
    val isViewed: Boolean = false,
    val subtitleUrl: String = "",
    val metadata: Map<String, String>? = mapOf(),
    val pageType: PageType = PageType.VIDEO,
    // Ads
    var shouldRequestAd: Boolean = false,
) : Parcelable {
    /**
     * Reads the constructor list directly, so it agrees with secondaryActionUris and the other
     * derived lists, which are built from the same list.
     */
    fun hasSecondaryActions(): Boolean = secondaryActions.isNotEmpty()

    /** The clip's large thumbnail (the TV screen's background colours and prefetches read it). */
    val thumbnailUrl: String get() = thumbnails.large

    /**
     * These five values are fixed in init and never recomputed. Copies made with copy() still get
     * fresh values, because copy runs the constructor again.
     */
    val hasPrimaryUrl: Boolean
    val hasPrimaryAction: Boolean
    val secondaryActionUris: List<String>
    val secondaryActionLabels: List<String>
    val secondaryActionKinds: List<Int>

    /**
     * Runs once per instance. Every derived value here depends only on primaryAction and
     * secondaryActions.
     */
    init {
        hasPrimaryAction = primaryAction != null
        // False when there is no primary action, or its url is blank.
        hasPrimaryUrl = !primaryAction?.url.isNullOrBlank()
        if (this != EMPTY && id.contains("placeholder", true)) {
        }
        // These three lists share indices with secondaryActions; a null label becomes "".
        secondaryActionUris = secondaryActions.map { it.url }
        secondaryActionLabels = secondaryActions.map { it.text ?: "" }
        // The kind is the enum's ordinal, so reordering the action type's constants changes these
        // numbers. For example, actions (url "u1", text null) and (url "u2", text "Buy") give uris
        // ["u1","u2"] and labels ["","Buy"].
        secondaryActionKinds = secondaryActions.map { it.type.ordinal }
    }

    // region PARCELABLE

    override fun describeContents(): Int = 0

    /**
     * A Parcel carries no field names, so any reader must take values back in exactly this order,
     * with the same flags and counts. Adding, removing or reordering a write here shifts every
     * later value. Booleans are written as ints 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(externalId)
        out.writeString(playcardUri)
        out.writeString(uri)
        // Written inline with no presence flag, which relies on thumbnails being non-null. The
        // thumbnails object decides how many values it adds.
        this.thumbnails.writeToParcel(out, flags)
        out.writeString(title)
        out.writeInt(if (isAd) 1 else 0)
        out.writeString(adId)
        // Nullable ints use a flag followed by the value only when present. adIndex 3 writes 1
        // then 3, while null writes just 0.
        if (adIndex == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(adIndex!!)
        }
        out.writeString(likeCountText)
        out.writeInt(likeCount)
        out.writeInt(if (didLike) 1 else 0)
        out.writeString(shareCountText)
        out.writeInt(shareCount)
        out.writeInt(sortOrder)
        // Enums travel by name, not ordinal, so renaming a ShareMethod or PageType constant
        // changes what is written.
        out.writeString(shareMethod.name)
        out.writeString(deepLink)
        out.writeStringList(navigableCategories)
        out.writeInt(if (supportsNavigation) 1 else 0)
        // Same flag scheme as adIndex. The action writes its own fields only when the flag is 1.
        if (primaryAction == null) out.writeInt(0) else {
            out.writeInt(1)
            this.primaryAction.writeToParcel(out, flags)
        }
        // Lists are written as a count followed by each element's own parcel data. An empty list
        // writes only 0.
        out.writeInt(secondaryActions.size)
        secondaryActions.forEach {
            it.writeToParcel(out, flags)
        }
        if (duration == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(duration)
        }
        out.writeInt(categories.size)
        categories.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(trackingPixels.size)
        trackingPixels.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(if (isLive) 1 else 0)
        out.writeInt(if (isViewed) 1 else 0)
        out.writeString(subtitleUrl)

        // The flag keeps null and empty apart. Null writes 0, while an empty map writes 1 then a
        // size of 0. A map {"a":"b"} writes 1, 1, "a", "b", in the map's iteration order.
        if (metadata == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(metadata.size)

            metadata.entries.forEach {
                out.writeString(it.key)
                out.writeString(it.value)
            }
        }
        out.writeString(pageType.name)
        out.writeInt(if (shouldRequestAd) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = UniversalParcelableCreator<Clip>(29)

        // Clip with empty values, used as a placeholder
        val EMPTY = Clip(id = "", playcardUri = "", uri = "", thumbnails = Thumbnails.EMPTY, title = "",
            duration = -1, isLive = false, subtitleUrl = "")
    }

    /**
     * Compares each constructor property in declaration order and stops at the first difference.
     * The five derived values are skipped because they follow from primaryAction and
     * secondaryActions. Since adIndex and shouldRequestAd are vars, two clips can stop being equal
     * after either is set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Clip) return false

        if (id != other.id) return false
        if (externalId != other.externalId) return false
        if (playcardUri != other.playcardUri) return false
        if (uri != other.uri) return false
        if (thumbnails != other.thumbnails) return false
        if (title != other.title) return false
        if (isAd != other.isAd) return false
        if (adId != other.adId) return false
        if (adIndex != other.adIndex) return false
        if (likeCountText != other.likeCountText) return false
        if (likeCount != other.likeCount) return false
        if (didLike != other.didLike) return false
        if (shareCountText != other.shareCountText) return false
        if (shareCount != other.shareCount) return false
        if (sortOrder != other.sortOrder) return false
        if (shareMethod != other.shareMethod) return false
        if (deepLink != other.deepLink) return false
        if (navigableCategories != other.navigableCategories) return false
        if (supportsNavigation != other.supportsNavigation) return false
        // Delegates to Action's own equals, as do the list comparisons for secondary actions,
        // categories and tracking pixels.
        if (primaryAction != other.primaryAction) return false
        if (secondaryActions != other.secondaryActions) return false
        if (duration != other.duration) return false
        if (categories != other.categories) return false
        if (trackingPixels != other.trackingPixels) return false
        if (isLive != other.isLive) return false
        if (isViewed != other.isViewed) return false
        if (subtitleUrl != other.subtitleUrl) return false
        if (metadata != other.metadata) return false
        if (pageType != other.pageType) return false
        if (shouldRequestAd != other.shouldRequestAd) return false

        return true
    }

    /**
     * Uses the same properties as equals, so equal clips give equal hashes. Each step multiplies
     * by 31 and adds the next hash, with booleans counted as 1 or 0 and nulls as 0. Setting
     * adIndex or shouldRequestAd changes the result.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + playcardUri.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + thumbnails.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (isAd) 1 else 0)
        result = 31 * result + (adId?.hashCode() ?: 0)
        result = 31 * result + (adIndex?.hashCode() ?: 0)
        result = 31 * result + likeCountText.hashCode()
        result = 31 * result + likeCount.hashCode()
        result = 31 * result + (if (didLike) 1 else 0)
        result = 31 * result + shareCountText.hashCode()
        result = 31 * result + shareCount.hashCode()
        result = 31 * result + sortOrder.hashCode()
        result = 31 * result + shareMethod.hashCode()
        result = 31 * result + deepLink.hashCode()
        result = 31 * result + navigableCategories.hashCode()
        result = 31 * result + (if (supportsNavigation) 1 else 0)
        result = 31 * result + (primaryAction?.hashCode() ?: 0)
        result = 31 * result + secondaryActions.hashCode()
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + categories.hashCode()
        result = 31 * result + trackingPixels.hashCode()
        result = 31 * result + (if (isLive) 1 else 0)
        result = 31 * result + (if (isViewed) 1 else 0)
        result = 31 * result + subtitleUrl.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + pageType.hashCode()
        result = 31 * result + (if (shouldRequestAd) 1 else 0)

        return result
    }

    /**
     * Lists every constructor property and none of the derived ones, matching what equals
     * compares.
     */
    override fun toString(): String {
        return "Clip(id=$id, externalId=$externalId, playcardUri=$playcardUri, uri=$uri, " +
                "thumbnails=$thumbnails, title=$title, isAd=$isAd, adId=$adId, adIndex=$adIndex, " +
                "likeCountText=$likeCountText, likeCount=$likeCount, didLike=$didLike, " +
                "shareCountText=$shareCountText, shareCount=$shareCount, sortOrder=$sortOrder, " +
                "shareMethod=$shareMethod, deepLink=$deepLink, navigableCategories=$navigableCategories, " +
                "supportsNavigation=$supportsNavigation, primaryAction=$primaryAction, " +
                "secondaryActions=$secondaryActions, duration=$duration, categories=$categories, " +
                "trackingPixels=$trackingPixels, isLive=$isLive, isViewed=$isViewed, " +
                "subtitleUrl=$subtitleUrl, metadata=$metadata, pageType=$pageType, " +
                "shouldRequestAd=$shouldRequestAd)"
    }
    // endregion
}
