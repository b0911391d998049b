/*
 * Holds a story's or clip's thumbnail urls in three sizes. It is both kotlinx-serializable and
 * Parcelable, and writes its three strings in declaration order inside Story's parcel layout.
 */
package com.torsano.domain.entities.thumbnails

import android.os.Parcel
import android.os.Parcelable
import app.storyteller.support.ParcelableCreator
import kotlinx.serialization.Serializable

/** Thumbnail urls of a story or clip in three sizes. */
@Serializable
data class Thumbnails(
    val small: String,
    val medium: String,
    val large: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(small)
        parcel.writeString(medium)
        parcel.writeString(large)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Thumbnails> = ParcelableCreator(19)

        /**
         * All three urls are empty; Story.EMPTY uses this.
         */
        @JvmField
        val EMPTY = Thumbnails("", "", "")
    }
}
