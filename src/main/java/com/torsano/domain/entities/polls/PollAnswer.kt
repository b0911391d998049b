/*
 * Holds one answer of a poll page and writes its fields to a Parcel in declaration order. PollData
 * writes each of its answers through this writeToParcel, so this order is part of PollData's
 * parcel layout.
 */
package com.torsano.domain.entities.polls

import android.os.Parcel
import android.os.Parcelable
import app.storyteller.support.ParcelableCreator

data class PollAnswer(
    val id: String,
    val sortOrder: Int,
    val answer: String,
    val imageUrl: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(sortOrder)
        parcel.writeString(answer)
        parcel.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollAnswer> = ParcelableCreator(13)
    }
}
