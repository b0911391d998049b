package com.torsano.data

import android.os.Parcel
import android.os.Parcelable
import app.ads2.ParcelableCreator
import app.ads2.StoryScope

/**
 * Story scope limited to the given [categories].
 *
 * @property categories the names of the categories for this scope
 */
public data class CategoryScope(val categories: List<String>?) :
    StoryScope(), Parcelable {
    override fun toString(): String {
        // The text reads StoriesScope, not the class name, with the categories list as printed.
        return "StoriesScope(categories=$categories)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // A null categories list is written as null, so reading it back can yield null.
        dest.writeStringList(categories)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CategoryScope> = ParcelableCreator(1)
    }
}
