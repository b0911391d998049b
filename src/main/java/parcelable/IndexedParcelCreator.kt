package parcelable

import android.os.Parcel
import android.os.Parcelable
import com.torsano.domain.clips.entities.ClipAction
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.compose.ScrollTileModel

/**
 * Shared creator of the clip entities; index selects the type. Index 6 reads a ClipAction in the
 * order ClipAction writes it: the type's name, url, text, Play Store bundle id. Index 9 reads a
 * ScrollTileModel: id, then index.
 */
class IndexedParcelCreator(private val index: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (index) {
        6 -> ClipAction(
            ActionType.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )
        9 -> ScrollTileModel(parcel.readString()!!, parcel.readInt())
        else -> throw IllegalArgumentException("Unknown parcel index $index")
    }

    override fun newArray(size: Int): Array<Any?> = when (index) {
        6 -> arrayOfNulls<ClipAction>(size)
        9 -> arrayOfNulls<ScrollTileModel>(size)
        else -> arrayOfNulls<Any>(size)
    } as Array<Any?>
}
