/*
 * Parcelable pairing a tile id with an index. writeToParcel writes the string and then the int, so
 * whatever CREATOR reads must take them in that same order.
 */
package com.torsano.ui.compose

import android.os.Parcel
import android.os.Parcelable
import parcelable.IndexedParcelCreator

data class ScrollTileModel(
    val id: String,
    val index: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScrollTileModel> = IndexedParcelCreator(9) as Parcelable.Creator<ScrollTileModel>
    }
}
