/*
 * Holds one named external identifier of a story category and can be decoded by
 * kotlinx.serialization or sent through a Parcel. StoryCategoryDto writes these inline in its own
 * parcel, so this class must write exactly two strings, name and then value, in the order
 * createFromParcel reads them.
 */
package com.torsano.remote.dtos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class StoryCategoryExternalId(
    val name: String = "",
    val value: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryCategoryExternalId> = object : Parcelable.Creator<StoryCategoryExternalId> {
            override fun createFromParcel(parcel: Parcel): StoryCategoryExternalId {
                // The name property is non-null, so a null read throws. The value property may be
                // null and is read as it is.
                val name = requireNotNull(parcel.readString())
                val value = parcel.readString()
                return StoryCategoryExternalId(
                    name = name,
                    value = value
                )
            }

            override fun newArray(size: Int): Array<StoryCategoryExternalId?> {
                return arrayOfNulls(size)
            }
        }
    }
}
