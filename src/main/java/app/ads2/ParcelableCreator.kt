/*
 * Rebuilds scope objects from a Parcel, with the class chosen by the integer given at
 * construction: 0 default, 1 category, 2 handle, 3 clips, and any other value search. newArray
 * builds a typed array for that same index.
 */
package app.ads2

import android.os.Parcel
import android.os.Parcelable
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.ScopeHandle
import com.torsano.data.SearchScope
import com.torsano.ui.search.SearchInput
import java.util.UUID

class ParcelableCreator<T>(private val type: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // Parcel reads advance in sequence, so each branch must read in the order the values were
        // written. The cast is unchecked, so an index that doesn't match T isn't caught here. In
        // the search branch each optional value follows a presence int, and 0 means null with
        // nothing more read: ints 1 then 0 give false, and a lone 0 gives null.
        return (when (type) {
            0 -> {
                // The int is read only to advance the parcel; the singleton is returned whatever
                // its value.
                parcel.readInt()
                DefaultScope.DEFAULT
            }

            1 -> CategoryScope(parcel.createStringArrayList())
            2 -> ScopeHandle(
                parcel.readString(),
                parcel.readSerializable() as UUID,
            )

            3 -> {
                // The two strings are written before the list and the flag
                val id = parcel.readString()
                val name = parcel.readString()
                ClipsScope(
                    categories = parcel.createStringArrayList()!!,
                    isFollowing = parcel.readInt() != 0,
                    collectionId = id!!,
                    category = name,
                )
            }

            else -> SearchScope(
                if (parcel.readInt() == 0) null else SearchInput.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
            )
        }) as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (type) {
        0 -> arrayOfNulls<DefaultScope>(size)
        1 -> arrayOfNulls<CategoryScope>(size)
        2 -> arrayOfNulls<ScopeHandle>(size)
        3 -> arrayOfNulls<ClipsScope>(size)
        else -> arrayOfNulls<SearchScope>(size)
    } as Array<T?>
}
