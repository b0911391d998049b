/*
 * Carries an action type with an optional URL, text and store bundle id, serializable and writable
 * to a Parcel; reading back is left to a shared indexed creator, so its reader must take the same
 * four strings in this order.
 */
package com.torsano.domain.clips.entities

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.settings.entities.ActionType
import kotlinx.serialization.Serializable
import parcelable.IndexedParcelCreator

@Serializable
data class ClipAction(
    val type: ActionType,
    val url: String? = null,
    val text: String? = null,
    val playStoreBundleId: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The type goes into the Parcel as its name string, written first.
        parcel.writeString(type.name)
        parcel.writeString(url)
        parcel.writeString(text)
        parcel.writeString(playStoreBundleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator; index 6 selects the ClipAction reader
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = IndexedParcelCreator(6) as Parcelable.Creator<ClipAction>
    }
}
