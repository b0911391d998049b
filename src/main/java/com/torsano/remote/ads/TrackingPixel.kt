package com.torsano.remote.ads

import android.os.Parcel
import android.os.Parcelable
import app.ads.tracking.TrackingPixelCreator
import com.torsano.domain.entities.StorytellerUserActivity

/**
 * A pixel to fire when eventType happens; value is the url to call.
 */
data class TrackingPixel(
    val server: String?,
    val eventType: StorytellerUserActivity.EventType,
    val value: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** Same order as TrackingPixelCreator reads: server, event type name, value. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(server)
        parcel.writeString(eventType.name)
        parcel.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingPixel> = TrackingPixelCreator()
    }
}
