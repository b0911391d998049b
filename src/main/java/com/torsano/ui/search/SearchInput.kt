package com.torsano.ui.search

import android.os.Parcel
import android.os.Parcelable
import parcels.AnswerSlot

internal data class SearchInput(
    val searchQuery: String,
    val filterSettings: SearchFilter,
    val isCategoryDetails: Boolean
) : Parcelable {

    /**
     * Field order is the parcel format; CREATOR must read them back in this order, with the
     * boolean stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(searchQuery)
        filterSettings.writeToParcel(parcel, flags)
        writeInt(if (isCategoryDetails) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchInput> = AnswerSlot(23) as Parcelable.Creator<SearchInput>

        val EMPTY = SearchInput("", SearchFilter(), false)
    }
}
