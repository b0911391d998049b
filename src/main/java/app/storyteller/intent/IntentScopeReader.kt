package app.storyteller.intent

import android.content.Intent
import android.os.Parcelable
import app.ads2.StoryScope
import com.torsano.data.B0_2
import com.torsano.data.D0_2
import com.torsano.data.x0_2
import com.torsano.data.z0_2
import kotlin.collections.y

object IntentScopeReader {

    /**
     * The prefix picks the parcelable class. A null or unknown prefix returns null without reading
     * the intent.
     */
    @JvmStatic
    fun readScope(intent: Intent, prefix: String?): StoryScope? = when (prefix) {
        "x0" -> readScopeExtra(intent, x0_2::class.java) as StoryScope?
        "z0" -> readScopeExtra(intent, z0_2::class.java) as StoryScope?
        "B0" -> readScopeExtra(intent, B0_2::class.java) as StoryScope?
        "D0" -> readScopeExtra(intent, D0_2::class.java) as StoryScope?
        else -> null
    }

    // Rebuilds the parcelable stored as bytes in the intent; any failure while reading yields null
    private fun readScopeExtra(intent: Intent, scopeClass: Class<out Parcelable>): Parcelable? {
        // This throws before the try block, so a missing extra propagates instead of yielding
        // null.
        val byteArrayExtra = intent.getByteArrayExtra("ARG_SCOPE_ID")
            ?: throw IllegalArgumentException("Intent missing required extra:[scopeId] ARG_SCOPE_ID")
        return try {
            // A class without a static CREATOR field fails the lookup, and the catch turns that
            // into null.
            val creator = scopeClass.getDeclaredField("CREATOR").get(null) as? Parcelable.Creator<*>
                ?: throw IllegalArgumentException(
                    "Could not access CREATOR field in class " + scopeClass.kotlin.simpleName
                )
            val parcel = y.d(byteArrayExtra)
            val parcelable = creator.createFromParcel(parcel) as Parcelable?
            parcel.recycle()
            // A null result throws here and is caught, so callers get null.
            parcelable!!
        } catch (e: Exception) {
            null
        }
    }
}
