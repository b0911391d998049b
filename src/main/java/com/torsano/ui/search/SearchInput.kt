package com.torsano.ui.search

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class SearchInput(
    val query: String,
    val filter: SearchFilter,
    val isCategoryDetails: Boolean
) : Parcelable {

    /**
     * Field order is the parcel format; CREATOR must read them back in this order, with the
     * boolean stored as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(query)
        filter.writeToParcel(parcel, flags)
        writeInt(if (isCategoryDetails) 1 else 0)
    }

    override fun describeContents() = 0

    /** The filter under the name the clip analytics read it by. */
    val filters: SearchFilter get() = filter

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchInput> {
            override fun createFromParcel(parcel: Parcel) = SearchInput(
                parcel.readString()!!, parcelableCreator<SearchFilter>().createFromParcel(parcel), parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SearchInput>(size)
        }

        val EMPTY = SearchInput("", SearchFilter(), false)
    }
}

/** The search a clip list was opened from, as the clip screens name it. */
typealias SearchState = SearchInput
