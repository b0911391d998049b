/*
 * Describes one story page and its Parcel form. The constructor fields are its data;
 * advertiserName, standardAdMetaData and originalIndex are vars declared in the body, so copy,
 * equals and hashCode ignore them and writeToParcel does not write them. The type checks compare
 * type against PageType values, while the ad checks look only at standardAdMetaData. writeToParcel
 * writes the fields in a fixed order, putting a presence int before each nullable value, and
 * CREATOR is the matching reader.
 */
package com.torsano.domain.entities.pages

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.storyteller.support.ParcelableCreator
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.ads.StandardAdMetaData
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.remote.ads.TrackingPixel
import com.torsano.remote.dtos.PageType
import com.torsano.remote.dtos.ReadStatus

/**
 * One page of a story: an image, a video, a poll or a quiz question. Ad pages have isAd set and
 * carry the ad's id, index and tracking pixels.
 */
data class Page(
    val id: String,
    val storyId: String,
    val type: PageType,
    val title: String?,
    val url: String,
    val playcardUrl: String,
    val showSwipeUpUi: Boolean,
    val duration: Int,
    val readStatus: ReadStatus,
    val skippable: Boolean,
    val isAd: Boolean = false,
    val shareUrl: String = "",
    val shareMethod: ShareMethod? = null,
    val trackingPixels: List<TrackingPixel> = emptyList(),
    val engagementData: EngagementData = EngagementData(),
    val timestamp: String = "",
    val subtitlesUrl: String = "",
    val adId: String = "",
    val metadata: Map<String, String>? = null,
    val background: PageBackground? = null,
    val adIndex: Int? = null,
    val pageAdRelatedId: String = "",
    val action: Action? = null,
) : Parcelable {

    /** Name of the advertiser shown in the header of an ad page. */
    var advertiserName: String? = null

    /** The GAM ad shown by this page, when it is a banner or native ad page. */
    var standardAdMetaData: StandardAdMetaData? = null

    /** 0-based position of the page in its story as received, before ads were inserted. */
    var originalIndex: Int = 0

    val hasAction: Boolean
        get() = action != null

    val isQuiz: Boolean
        get() = type == PageType.QUIZ

    val isPoll: Boolean
        get() = type == PageType.POLL

    val isVideo: Boolean
        get() = type == PageType.VIDEO

    val isImage: Boolean
        get() = type == PageType.IMAGE

    /**
     * Uri.parse runs on every read and does not check the string.
     */
    val uri: Uri
        get() = Uri.parse(url)

    val playCardUri: Uri
        get() = Uri.parse(playcardUrl)

    /**
     * The ad checks ignore isAd, so a page with isAd true but no standardAdMetaData is neither
     * native nor banner.
     */
    fun isNativeAd(): Boolean = standardAdMetaData?.nativeAd != null

    fun isBannerAd(): Boolean = standardAdMetaData?.bannerAd != null

    /**
     * True when either ad is set; with no metadata, or metadata holding neither ad, both checks
     * are false.
     */
    fun isStandardAd(): Boolean = isNativeAd() || isBannerAd()

    override fun describeContents(): Int = 0

    /** Same order as the reader of kind 9; nullable values have a presence flag. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(storyId)
        // Enums are written by their names, so renaming a PageType or ReadStatus constant changes
        // what the reader must accept.
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(url)
        parcel.writeString(playcardUrl)
        // Booleans go out as ints, 1 for true and 0 for false.
        parcel.writeInt(if (showSwipeUpUi) 1 else 0)
        parcel.writeInt(duration)
        parcel.writeString(readStatus.name)
        parcel.writeInt(if (skippable) 1 else 0)
        parcel.writeInt(if (isAd) 1 else 0)
        parcel.writeString(shareUrl)
        // A null shareMethod writes only 0; otherwise 1 is followed by the name.
        if (shareMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(shareMethod.name)
        }
        // The count comes first so the reader knows how many pixels follow; each pixel writes
        // itself.
        parcel.writeInt(trackingPixels.size)
        trackingPixels.forEach { it.writeToParcel(parcel, flags) }
        // EngagementData writes poll and quiz inline, with no presence flag.
        engagementData.writeToParcel(parcel, flags)
        parcel.writeString(timestamp)
        parcel.writeString(subtitlesUrl)
        parcel.writeString(adId)
        // Flag, then size, then each key and value. Example: a metadata map holding "a" to "1"
        // writes 1, 1, "a", "1".
        if (metadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(metadata.size)
            metadata.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        if (background == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            background.writeToParcel(parcel, flags)
        }
        // The flag keeps null apart from zero: null writes 0, while an adIndex of 0 writes 1 then
        // 0.
        if (adIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adIndex)
        }
        parcel.writeString(pageAdRelatedId)
        // Action writes its own fields inline after the flag, in its own order.
        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Page> = ParcelableCreator(9)

        /**
         * A single shared placeholder with blank ids and PageType.EMPTY; its var members are
         * shared too, so setting one on EMPTY changes it for every holder.
         */
        @JvmField
        val EMPTY = Page(
            id = "",
            storyId = "",
            type = PageType.EMPTY,
            title = null,
            url = "",
            playcardUrl = "",
            showSwipeUpUi = false,
            duration = 0,
            readStatus = ReadStatus.UNREAD,
            skippable = false,
        )
    }
}
