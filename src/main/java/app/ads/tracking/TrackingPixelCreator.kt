/*
 * Rebuilds a TrackingPixel from a Parcel by reading three strings in a fixed order: server, then
 * event type name, then value.
 */
package app.ads.tracking

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.ads.TrackingPixel

class TrackingPixelCreator : Parcelable.Creator<TrackingPixel> {
    override fun createFromParcel(parcel: Parcel) = TrackingPixel(
        server = parcel.readString(),
        eventType = StorytellerUserActivity.EventType.valueOf(parcel.readString()!!),
        value = parcel.readString()
    )

    override fun newArray(size: Int) = arrayOfNulls<TrackingPixel>(size)
}
