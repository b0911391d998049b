/*
 * A card event that carries a loading failure. It writes only its StorytellerError, as a
 * Serializable, into the parcel, and its CREATOR is a ParcelableCreator built with 0.
 */
package com.torsano

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.StorytellerError
import app.storyteller.support.ParcelableCreator

internal data class LoadingError(val error: StorytellerError) : CardEvent() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadingError> = ParcelableCreator(0)
    }
}
