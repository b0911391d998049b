package com.torsano.domain.entities.stories

import android.os.Parcel
import android.os.Parcelable
import app.storyteller.support.ParcelableCreator

/**
 * A story's title for each display size: internal is the small one, shortDisplay the medium and
 * longDisplay the large one.
 */
data class StoryTitles(
    val internal: String,
    val shortDisplay: String,
    val longDisplay: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(internal)
        parcel.writeString(shortDisplay)
        parcel.writeString(longDisplay)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryTitles> = ParcelableCreator(18)

        @JvmField
        val EMPTY = StoryTitles("", "", "")
    }
}
