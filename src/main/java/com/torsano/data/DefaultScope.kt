/*
 * Provides the default story scope as one shared parcelable with no state; the internal
 * constructor leaves DEFAULT as the instance callers outside the module use.
 */
package com.torsano.data

import android.os.Parcel
import android.os.Parcelable
import app.ads2.ParcelableCreator
import app.ads2.StoryScope

/**
 * The default story scope.
 */
public class DefaultScope internal constructor() : StoryScope(), Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a constant int is written, since the scope has no fields.
        dest.writeInt(1)
    }
    public companion object {
        @JvmField
        public val DEFAULT: DefaultScope =
            DefaultScope()

        @JvmField
        public val CREATOR: Parcelable.Creator<DefaultScope> = ParcelableCreator(0)
    }
}
