package userdata

import android.content.Context
import android.content.SharedPreferences

/**
 * The custom attributes that the app set for the current user (name to value), stored on the
 * device.
 */
class UserAttributesDataStore(context: Context) {
    val sharedPrefs: SharedPreferences =
        context.getSharedPreferences("storyteller_user_attributes", Context.MODE_PRIVATE)

    fun entries(): Map<String, *> = sharedPrefs.all
}
