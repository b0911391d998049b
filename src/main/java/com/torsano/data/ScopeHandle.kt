package com.torsano.data

import android.os.Parcel
import android.os.Parcelable
import app.ads2.ParcelableCreator
import java.util.UUID

/**
 * A handle to a Storyteller data scope.
 */
public class ScopeHandle public constructor(
    /** The name of this scope handle. */
    public val name: String?,
    /** The unique identifier of this scope handle. */
    public val id: UUID,
) : Parcelable {

    /**
     * Constructs a scope handle with the given [name] and a random id.
     */
    public constructor(name: String?) : this(name, UUID.randomUUID())

    /**
     * Equality uses only the id, so handles with different names but the same id are equal.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is ScopeHandle -> id == other.id
        else -> false
    }

    /**
     * Must match equals, so only the id is hashed.
     */
    override fun hashCode(): Int = id.hashCode()
    override fun toString(): String = "ScopeHandle(name=$name, id=$id)"
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name may be null; the name is written before the id, and reading must follow the
        // same order.
        dest.writeString(name)
        dest.writeSerializable(id)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<ScopeHandle> =
            ParcelableCreator(2)
    }
}
