package com.torsano.ui.compose.embedded

import android.os.Parcel
import android.os.Parcelable

internal class FollowingCreator : Parcelable.Creator<EmbeddedClipsPageType.Following> {
    override fun createFromParcel(parcel: Parcel): EmbeddedClipsPageType.Following {
        // The stored value is read and discarded; the object has no state
        parcel.readInt()
        // Always returns the one shared object, so every unparcel yields the same instance.
        return EmbeddedClipsPageType.Following
    }

    override fun newArray(size: Int): Array<EmbeddedClipsPageType.Following?> =
        arrayOfNulls(size)
}
