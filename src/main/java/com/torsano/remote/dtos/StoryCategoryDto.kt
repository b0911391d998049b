/*
 * Carries one story category as the remote layer receives it, is decoded by kotlinx.serialization
 * with publishAt read through TimestampSerializer, and converts to the domain StorytellerCategory
 * through toEntity. It also moves between Android components as a Parcelable, written by a
 * hand-written writeToParcel and rebuilt by CREATOR. Both sides must handle the same fields in the
 * same order, because a Parcel holds no field names. Each StoryCategoryExternalId and the
 * PlacementDto are written inline, inside this object's own stream.
 */
package com.torsano.remote.dtos

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torsano.domain.entities.StorytellerCategory
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import serializers.TimestampSerializer

@Keep
@Serializable
data class StoryCategoryDto(
    val name: String,
    val externalId: String?,
    val externalIds: List<StoryCategoryExternalId>,
    val isCurrentlyActive: Boolean,
    @Serializable(with = TimestampSerializer::class)
    val publishAt: Long? = null,
    val placement: PlacementDto? = null,
    val type: String = "other",
    val displayTitle: String? = null
) : Parcelable {
    /**
     * The placement property goes into the entity's placementDto argument, and the externalIds
     * list is handed over as it is, without mapping.
     */
    fun toEntity() = StorytellerCategory(
        name = name,
        externalId = externalId,
        externalIds = externalIds,
        isCurrentlyActive = isCurrentlyActive,
        publishAt = publishAt,
        type = type,
        placementDto = placement,
        displayTitle = displayTitle
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(externalId)
        // The count goes before the entries so that the reader's repeat loop knows how many items
        // to read. For example, two ids write 2, then name and value for the first, then name and
        // value for the second.
        parcel.writeInt(externalIds.size)
        externalIds.forEach { it.writeToParcel(parcel, flags) }
        // The Boolean is stored as an int; the reader treats any nonzero value as true.
        parcel.writeInt(if (isCurrentlyActive) 1 else 0)
        // The nullable Long is written with a presence flag: null writes only 0, and 5 writes 1
        // and then 5.
        if (publishAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(publishAt)
        }
        if (placement == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            placement.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeString(displayTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryCategoryDto> = object : Parcelable.Creator<StoryCategoryDto> {
            override fun createFromParcel(parcel: Parcel): StoryCategoryDto {
                // The name property cannot be null, so reading a null string throws
                // IllegalArgumentException.
                val name = requireNotNull(parcel.readString())
                val externalId = parcel.readString()
                val externalIds = mutableListOf<StoryCategoryExternalId>()
                repeat(parcel.readInt()) {
                    externalIds.add(StoryCategoryExternalId.CREATOR.createFromParcel(parcel))
                }
                val isCurrentlyActive = parcel.readInt() != 0
                val publishAt = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                }
                val placement = if (parcel.readInt() == 0) {
                    null
                } else {
                    // parcelableCreator from kotlinx.parcelize looks up PlacementDto's creator,
                    // which then reads the fields that placement.writeToParcel wrote.
                    parcelableCreator<PlacementDto>().createFromParcel(parcel)
                }
                // The "other" default applies only to serialization, so a null read here fails the
                // requireNotNull below.
                val type = parcel.readString()
                val displayTitle = parcel.readString()
                return StoryCategoryDto(
                    name = name,
                    externalId = externalId,
                    externalIds = externalIds,
                    isCurrentlyActive = isCurrentlyActive,
                    publishAt = publishAt,
                    placement = placement,
                    type = requireNotNull(type),
                    displayTitle = displayTitle
                )
            }

            override fun newArray(size: Int): Array<StoryCategoryDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
