/*
 * A stateless card event object that writes the single int 1 to a parcel and exposes a
 * ParcelableCreator built with 1.
 */
package com.torsano

import android.os.Parcel
import android.os.Parcelable
import app.storyteller.support.ParcelableCreator

internal object LoadingStarted : CardEvent() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)
    @JvmField
    val CREATOR: Parcelable.Creator<LoadingStarted> = ParcelableCreator(1)
}
