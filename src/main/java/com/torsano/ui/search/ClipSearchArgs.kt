/*
 * Carries a clip selection through a Parcel: writeToParcel writes the fields in a fixed order and
 * CREATOR reads them back in exactly that order, so the two must always change together.
 */
package com.torsano.ui.search

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.StorytellerCategory

/**
 * Parcelable clip arguments passed to SearchActivity.
 */
class ClipSearchArgs(
    val clipId: String,
    val categories: List<StorytellerCategory>,
    val clipTitle: String,
    val index: Int,
    val collectionId: String,
    val category: StorytellerCategory?,
    val showCategory: Boolean,
    val autoPlay: Boolean,
    val sourceScreen: String?,
    val sourceId: String?,
    val userId: String?,
    val token: String?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(clipId)
        // The count goes first so the reader can rebuild the list with List(readInt()); an empty
        // list writes just 0 and nothing after it.
        writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }
        writeString(clipTitle)
        writeInt(index)
        writeString(collectionId)
        // presence flag followed by the category when set
        if (category == null) {
            writeInt(0)
        } else {
            writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        writeInt(if (showCategory) 1 else 0)
        writeInt(if (autoPlay) 1 else 0)
        writeString(sourceScreen)
        writeString(sourceId)
        writeString(userId)
        writeString(token)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the platform looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClipSearchArgs> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Arguments are read by position in writing order; readString()!! throws if
                // clipId, clipTitle or collectionId comes back null, while the four trailing
                // strings stay nullable.
                ClipSearchArgs(
                    readString()!!,
                    List(readInt()) { StorytellerCategory.CREATOR.createFromParcel(parcel) },
                    readString()!!,
                    readInt(),
                    readString()!!,
                    if (readInt() == 0) null else StorytellerCategory.CREATOR.createFromParcel(parcel),
                    readInt() != 0,
                    readInt() != 0,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<ClipSearchArgs>(size)
        }
    }
}
