package parcelable

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.clips.entities.ClipAction
import com.torsano.domain.settings.entities.ActionType

/**
 * Shared creator of the clip entities; index selects the type. Index 6 reads a ClipAction in the
 * order ClipAction writes it: the type's name, url, text, Play Store bundle id.
 */
class IndexedParcelCreator(private val index: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (index) {
        6 -> ClipAction(
            ActionType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )
        else -> throw IllegalArgumentException("Unknown parcel index $index")
    }

    override fun newArray(size: Int): Array<Any?> = when (index) {
        6 -> arrayOfNulls<ClipAction>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<Any?>
}
