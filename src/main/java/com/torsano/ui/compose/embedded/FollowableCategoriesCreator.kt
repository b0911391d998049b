/*
 * Rebuilds FollowableCategories page types from a parcel and gives empty arrays for bulk
 * unparcelling.
 */
package com.torsano.ui.compose.embedded

import android.os.Parcel
import android.os.Parcelable

internal class FollowableCategoriesCreator : Parcelable.Creator<EmbeddedClipsPageType.FollowableCategories> {
    /**
     * Reads one int: any nonzero value becomes true and 0 becomes false.
     */
    override fun createFromParcel(parcel: Parcel) = EmbeddedClipsPageType.FollowableCategories(
        parcel.readInt() != 0
    )

    override fun newArray(size: Int): Array<EmbeddedClipsPageType.FollowableCategories?> =
        arrayOfNulls(size)
}
