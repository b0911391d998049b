package app.di2

import android.content.Context

/**
 * The ids of the categories that the user follows when follows are not kept by the Storyteller
 * source, stored on the device.
 */
class ClipUserAttributes(context: Context) {
    val sharedPrefs = context.getSharedPreferences("storyteller_followed_categories", Context.MODE_PRIVATE)

    fun add(id: String) {
        sharedPrefs.edit().putStringSet(KEY_IDS, ids() + id).apply()
    }

    fun remove(id: String) {
        sharedPrefs.edit().putStringSet(KEY_IDS, ids() - id).apply()
    }

    fun followedCategories(): Set<String> = ids()

    // A copy, since the set returned by getStringSet must not be modified.
    private fun ids(): Set<String> = sharedPrefs.getStringSet(KEY_IDS, null)?.toSet() ?: emptySet()

    private companion object {
        const val KEY_IDS = "userFollowedCategories"
    }
}
