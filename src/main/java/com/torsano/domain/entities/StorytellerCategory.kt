/*
 * Holds one story category's display and configuration data and lets it be passed between Android
 * components as a Parcelable. writeToParcel and the CREATOR in the companion object work as a
 * pair. The writer emits fields in a fixed order and the reader consumes them in exactly that
 * order, so adding, removing or reordering a field means changing both sides together. The
 * placement title and the two flag getters are not written to the parcel; they are recomputed from
 * the restored fields.
 */
package com.torsano.domain.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torsano.remote.dtos.PlacementDto
import com.torsano.remote.dtos.StoryCategoryExternalId
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

/**
 * Represents the configuration and display details for a category of stories.
 *
 * This class is the central model for how stories are grouped, displayed, and interacted with
 * in the reader UI.
 *
 * Properties marked as `internal` contain configuration and state details intended for
 * the library's core logic and are hidden from the public API.
 */
@Keep
@Serializable
data class StorytellerCategory(
    val name: String,
    val externalId: String? = null,
    val type: String? = null,
    val displayTitle: String? = null,
    internal val externalIds: List<StoryCategoryExternalId> = emptyList(),
    internal val isCurrentlyActive: Boolean = false,
    internal val publishAt: Long? = null,
    internal val placementDto: PlacementDto? = null,
    internal val availableForNavigation: Boolean = true,
    internal val showInClips: Boolean = false,
    internal val isFollowable: Boolean = false,
    internal val action: Action? = null,
    internal val thumbnailUrl: String? = null
) : Parcelable {

    /**
     * The human-readable title of the placement.
     *
     * This is a public field representing the title derived from the internal `placementDto`.
     */
    val placement = placementDto?.title

    /** @exclude */
    internal val isFollowableActionEnabled: Boolean
        get() = this.action != null

    /** @exclude */
    internal val isFollowableEnabled: Boolean
        get() = this.isFollowable && showInClips


    /** @exclude */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings go through writeString, which accepts null, so the nullable ids and titles need
        // no presence flag; only the read side turns a null name into an empty string.
        dest.writeString(this.name)
        dest.writeString(this.externalId)
        dest.writeString(this.type)
        dest.writeString(this.displayTitle)
        // The list is written as a count followed by each element's own parcel form; the reader
        // uses the count to know how many elements to rebuild, and an empty list writes just 0.
        dest.writeInt(this.externalIds.size)
        for (item in externalIds) {
            item.writeToParcel(dest, flags)
        }

        // Booleans are written as 1 or 0 ints, and the reader treats only 1 as true.
        dest.writeInt(if (isCurrentlyActive) 1 else 0)
        // Nullable non-string values get a presence int first. For example, publishAt = 1000
        // writes 1 and then the long 1000, while null writes only 0, so the reader must check the
        // flag before reading a long.
        if (publishAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(publishAt)
        }

        if (placementDto == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            placementDto.writeToParcel(dest, flags)
        }

        dest.writeInt(if (availableForNavigation) 1 else 0)
        dest.writeInt(if (showInClips) 1 else 0)
        dest.writeInt(if (isFollowable) 1 else 0)

        // Uses the same presence-flag scheme, and Action.CREATOR restores it on read, so Action's
        // own write and read must also match each other.
        if (action == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            action.writeToParcel(dest, flags)
        }

        // Written last, so it must also be read last.
        dest.writeString(this.thumbnailUrl)
    }

    /** @exclude */
    override fun describeContents(): Int {
        // Returning 0 reports that the parcel carries no file descriptors.
        return 0
    }


    companion object {
        /**
         * A shared placeholder with an empty name and showInClips set; its isFollowableEnabled is
         * still false because isFollowable keeps its default of false.
         */
        @JvmField
        val EMPTY = StorytellerCategory(
            name = "",
            showInClips = true,
        )

        @JvmField
        val CREATOR: Parcelable.Creator<StorytellerCategory> =
            object : Parcelable.Creator<StorytellerCategory> {
                // Reads fields in the same order writeToParcel wrote them; reading one field out
                // of order shifts every later read.
                override fun createFromParcel(inParcel: Parcel): StorytellerCategory {
                    // A null name from the parcel becomes an empty string because name is
                    // non-null.
                    val name = inParcel.readString() ?: ""
                    val externalId = inParcel.readString()
                    val type = inParcel.readString()
                    val displayTitle = inParcel.readString()
                    val externalIdsSize = inParcel.readInt()
                    // The range 0..<size is empty for a count of 0 or less, giving an empty list.
                    val externalIds = (0..<externalIdsSize).mapNotNull {
                        StoryCategoryExternalId.CREATOR.createFromParcel(inParcel)
                    }

                    val isCurrentlyActive = inParcel.readInt() == 1

                    val publishAt =
                        if (inParcel.readInt() == 0) null else inParcel.readLong()

                    // PlacementDto is rebuilt through the Parcelize-generated creator, paired with
                    // the writeToParcel call used on write.
                    val placementDto =
                        if (inParcel.readInt() == 0) null else parcelableCreator<PlacementDto>().createFromParcel(inParcel)

                    val availableForNavigation = inParcel.readInt() == 1
                    val showInClips = inParcel.readInt() == 1
                    val isFollowable = inParcel.readInt() == 1

                    val action =
                        if (inParcel.readInt() == 0) null else Action.CREATOR.createFromParcel(inParcel)

                    val thumbnailUrl = inParcel.readString()

                    // Arguments are positional and follow the constructor's declaration order;
                    // constructing the object also recomputes placement from placementDto.
                    return StorytellerCategory(
                        name,
                        externalId,
                        type,
                        displayTitle,
                        externalIds,
                        isCurrentlyActive,
                        publishAt,
                        placementDto,
                        availableForNavigation,
                        showInClips,
                        isFollowable,
                        action,
                        thumbnailUrl
                    )
                }

                override fun newArray(size: Int): Array<StorytellerCategory?> = arrayOfNulls(size)
            }
    }
}
