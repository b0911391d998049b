/*
 * Rebuilds ForYou page types from a parcel and gives empty arrays for bulk unparcelling.
 */
package com.torsano.ui.compose.embedded

import android.os.Parcel
import android.os.Parcelable

internal class ForYouCreator : Parcelable.Creator<EmbeddedClipsPageType.ForYou> {
    /**
     * One int is read, with nonzero meaning true and 0 false.
     */
    override fun createFromParcel(parcel: Parcel) = EmbeddedClipsPageType.ForYou(
        parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<EmbeddedClipsPageType.ForYou?> =
        arrayOfNulls(size)
}
