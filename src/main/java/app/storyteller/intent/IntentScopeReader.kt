/*
 * Restores a StoryScope from an intent. The caller's prefix selects one of four scope classes, and
 * that class's static CREATOR rebuilds the object from a byte-array extra.
 */
package app.storyteller.intent

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.ads2.StoryScope
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope

object IntentScopeReader {

    /**
     * The prefix, the scope class's simple name, picks the parcelable class. A null or unknown
     * prefix returns null without reading the intent.
     */
    @JvmStatic
    fun readScope(intent: Intent, prefix: String?): StoryScope? = when (prefix) {
        // The cast to StoryScope runs outside readScopeExtra's try, so a restored object of
        // another type throws instead of yielding null.
        ClipsScope::class.java.simpleName -> readScopeExtra(intent, ClipsScope::class.java) as StoryScope?
        CategoryScope::class.java.simpleName -> readScopeExtra(intent, CategoryScope::class.java) as StoryScope?
        SearchScope::class.java.simpleName -> readScopeExtra(intent, SearchScope::class.java) as StoryScope?
        DefaultScope::class.java.simpleName -> readScopeExtra(intent, DefaultScope::class.java) as StoryScope?
        else -> null
    }

    // Rebuilds the parcelable stored as bytes in the intent; any failure while reading yields null
    private fun readScopeExtra(intent: Intent, scopeClass: Class<out Parcelable>): Parcelable? {
        // A missing extra throws before the try, so it reaches the caller instead of turning into
        // null.
        val byteArrayExtra = intent.getByteArrayExtra("ARG_SCOPE_ID")
            ?: throw IllegalArgumentException("Intent missing required extra:[scopeId] ARG_SCOPE_ID")
        return try {
            // CREATOR is read as a static field through get(null). A class without one fails
            // inside the try.
            val creator = scopeClass.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<*>
                ?: throw IllegalArgumentException(
                    "Could not access CREATOR field in class " + scopeClass.kotlin.simpleName
                )
            val parcel = Parcel.obtain()
            val parcelable = try {
                parcel.unmarshall(byteArrayExtra, 0, byteArrayExtra.size)
                // unmarshall leaves the read position at the end of the data, so it is rewound
                // before createFromParcel reads it.
                parcel.setDataPosition(0)
                creator.createFromParcel(parcel) as Parcelable?
            } finally {
                // The parcel is recycled even when createFromParcel throws.
                parcel.recycle()
            }
            parcelable!!
        } catch (e: Exception) {
            null
        }
    }
}
