package com.torsano.domain.entities.pages

import android.os.Parcel
import android.os.Parcelable
import app.storyteller.support.ParcelableCreator

/**
 * A page's background: an image or a video at url, with fallbackUrl as its playcard.
 */
data class PageBackground(
    val url: String,
    val fallbackUrl: String,
    val isVideo: Boolean,
) : Parcelable {

    /** The still shown for the background: fallbackUrl for a video, url for an image. */
    val playCardUrl: String
        get() = if (isVideo) fallbackUrl else url

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(fallbackUrl)
        parcel.writeInt(if (isVideo) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageBackground> = ParcelableCreator(10)
    }
}
