package com.torsano.domain.entities.stories

import android.os.Parcel
import android.os.Parcelable
import app.storyteller.support.ParcelableCreator
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.usecases.analytics.AdPlacement
import com.torsano.remote.dtos.ReadStatus

/**
 * A story with its pages. Ad stories have isAd set; placeholder stories stand in while a list
 * loads.
 */
data class Story(
    val id: String,
    val titles: StoryTitles,
    val url: String,
    val readStatus: ReadStatus,
    val pageCount: Int,
    val isPlaceholder: Boolean,
    val urlThumbnail: String,
    val thumbnails: Thumbnails,
    var pages: List<Page>,
    val categories: List<StorytellerCategory>,
    val timestamp: String = "",
    val length: Int? = null,
    val isAd: Boolean = false,
    val isLive: Boolean = false,
    val profilePictureUri: String = urlThumbnail,
    val interactions: Long? = null,
    val version: Int? = null,
    val isVertical: Boolean = false,
    val hasMore: Boolean = false,
    val metadata: Map<String, String>? = null,
    val eyebrow: String? = null,
    val titleOverrideEnabled: Boolean = true,
    val adId: String? = null,
) : Parcelable {

    /** For an ad story, the id of the story it follows. */
    var storyAdRelatedId: String? = null

    val title: String
        get() = titles.internal

    val categoryNames: List<String>
        get() = categories.map { it.name }

    val pageIds: List<String>
        get() = pages.map { it.id }

    /** An ad story is placed between stories; ads inside a story sit between its pages. */
    val adPlacement: AdPlacement
        get() = if (isAd) AdPlacement.BETWEEN_STORIES else AdPlacement.BETWEEN_PAGES

    fun getPage(pageId: String?): Page? = pages.firstOrNull { it.id == pageId }

    override fun describeContents(): Int = 0

    /** Same order as the reader of kind 17; nullable values have a presence flag. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        titles.writeToParcel(parcel, flags)
        parcel.writeString(url)
        parcel.writeString(readStatus.name)
        parcel.writeInt(pageCount)
        parcel.writeInt(if (isPlaceholder) 1 else 0)
        parcel.writeString(urlThumbnail)
        thumbnails.writeToParcel(parcel, flags)
        parcel.writeInt(pages.size)
        pages.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(timestamp)
        if (length == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(length)
        }
        parcel.writeInt(if (isAd) 1 else 0)
        parcel.writeInt(if (isLive) 1 else 0)
        parcel.writeString(profilePictureUri)
        if (interactions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(interactions)
        }
        if (version == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(version)
        }
        parcel.writeInt(if (isVertical) 1 else 0)
        parcel.writeInt(if (hasMore) 1 else 0)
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
        parcel.writeString(eyebrow)
        parcel.writeInt(if (titleOverrideEnabled) 1 else 0)
        parcel.writeString(adId)
    }

    /** Whether this is the empty story that frames the pager's list. */
    val isSpacer: Boolean get() = id == SPACER.id

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Story> = ParcelableCreator(17)

        @JvmField
        val EMPTY = Story(
            id = "",
            titles = StoryTitles.EMPTY,
            url = "",
            readStatus = ReadStatus.UNREAD,
            pageCount = 0,
            isPlaceholder = false,
            urlThumbnail = "",
            thumbnails = Thumbnails.EMPTY,
            pages = emptyList(),
            categories = emptyList(),
        )

        /** The empty story that frames the pager's list on each side. */
        @JvmField
        val SPACER = EMPTY.copy(id = "spacer")

        /** count placeholder stories with distinct ids, shown while the real list loads. */
        fun placeholders(count: Int): List<Story> = List(count) { index ->
            EMPTY.copy(id = "placeholder_$index", isPlaceholder = true)
        }
    }
}
