/*
 * Persists Storyteller settings, user data and flags as SharedPreferences entries split over two
 * stores, sharedPrefs and userPrefs, each created lazily on first access. Setters write one key
 * each with apply(), so the disk write is asynchronous while later reads already see the value.
 * Object values are stored as JSON strings through the injected Json, and the getters fall back to
 * a default when a key is missing, blank or fails to decode. isClipSubtitleEnabled also migrates
 * its flag from the first store to the second.
 */
package storyteller.prefs

import android.content.Context
import android.content.SharedPreferences
import com.torsano.data.storage.DefaultSharedPrefsProvider
import com.torsano.data.storage.SharedPrefsProvider
import com.torsano.domain.entities.StorytellerEnvironment
import com.torsano.domain.entities.StorytellerUserInput
import com.torsano.domain.entities.UserStatusStore
import com.torsano.domain.settings.entities.Settings
import kotlinx.serialization.json.Json
import kotlinx.serialization.builtins.nullable

class PrefsService(context: Context, val json: Json) : ReadStatusService, BracketData,
    PreferenceService {
    companion object {
        private const val PREFS_KEY_ENVIRONMENT = "StorytellerPrefs.PREFS_KEY_ENVIRONMENT"
        private const val PREFS_KEY_SETTINGS = "StorytellerPrefs.PREFS_KEY_SETTINGS"
        private const val PREFS_KEY_API_KEY = "StorytellerPrefs.PREFS_KEY_API_KEY"
        private const val PREFS_KEY_USER_HAS_MANUALLY_CHANGED_MUTE =
            "StorytellerPrefs.PREFS_KEY_USER_HAS_MANUALLY_CHANGED_MUTE"
        private const val PREFS_KEY_MUTE_STATE_USER_ID =
            "StorytellerPrefs.PREFS_KEY_MUTE_STATE_USER_ID"
        private const val PREFS_KEY_MUTE_STATE = "StorytellerPrefs.PREFS_KEY_MUTE_STATE"
        private const val PREFS_KEY_DEFAULT_HASHED_USER =
            "StorytellerUserPref.PREFS_KEY_DEFAULT_HASHED_USER"
        private const val PREFS_KEY_HASHED_USER = "StorytellerUserPref.PREFS_KEY_HASHED_USER"
        private const val PREFS_STATUS_STORE = "StorytellerUserPref.PREFS_STATUS_STORE"
        private const val CLIP_SUBTITLE_ENABLED: String = "CLIP_SUBTITLE_ENABLED"
    }

    /**
     * Kept as a Lazy so the preferences file is opened only when sharedPrefs is first read.
     */
    val sharedPreferences: Lazy<SharedPreferences> = lazy(DefaultSharedPrefsProvider(context))

    val sharedPrefs: SharedPreferences by sharedPreferences

    /**
     * Separate store holding user-specific entries such as the status store, decoded user input
     * and the subtitle flag.
     */
    val userPrefs: SharedPreferences by lazy(SharedPrefsProvider(context))

    fun setEnvironment(value: StorytellerEnvironment) {
        sharedPrefs.edit().run {
            putString(PREFS_KEY_ENVIRONMENT, value.serializedValue).apply()
            apply()
        }
    }

    /**
     * A null input is encoded by the nullable serializer as the JSON literal null rather than
     * removing the key.
     */
    fun saveUser(input: StorytellerUserInput?) {
        sharedPrefs.edit().run {
            putString(
                PREFS_KEY_DEFAULT_HASHED_USER,
                json.encodeToString(StorytellerUserInput.serializer().nullable, input),
            )
            apply()
        }
    }

    fun saveUserStatusStore(value: UserStatusStore) {
        userPrefs.edit().run {
            putString(
                PREFS_STATUS_STORE,
                json.encodeToString(UserStatusStore.serializer(), value),
            )
            apply()
        }
    }

    internal fun saveSettings(settings: Settings?) {
        sharedPrefs.edit().run {
            putString(
                PREFS_KEY_SETTINGS,
                json.encodeToString(Settings.serializer().nullable, settings),
            )
            apply()
        }
    }

    /**
     * A null userId is passed to putString, which removes the entry in SharedPreferences.
     */
    fun setMuteStateUserId(userId: String?) {
        sharedPrefs.edit().run {
            putString(PREFS_KEY_MUTE_STATE_USER_ID, userId)
            apply()
        }
    }

    fun setMuteState(muted: Boolean) {
        sharedPrefs.edit().run {
            putBoolean(PREFS_KEY_MUTE_STATE, muted)
            apply()
        }
    }

    fun setApiKey(value: String) {
        sharedPrefs.edit().run {
            putString(PREFS_KEY_API_KEY, value)
            apply()
        }
    }

    fun setUserHasManuallyChangedMute(manuallyChanged: Boolean) {
        sharedPrefs.edit().run {
            putBoolean(PREFS_KEY_USER_HAS_MANUALLY_CHANGED_MUTE, manuallyChanged)
            apply()
        }
    }

    fun isClipSubtitleEnabled(): Boolean {
        // Moves a value still kept in the shared prefs over to the user prefs
        if (!userPrefs.contains(CLIP_SUBTITLE_ENABLED) &&
            sharedPrefs.contains(CLIP_SUBTITLE_ENABLED)
        ) {
            // For example, if sharedPrefs holds true and userPrefs holds nothing, true is copied
            // over and then removed from sharedPrefs, so later calls skip this branch and read
            // userPrefs.
            val clipSubtitleEnabled = sharedPrefs.getBoolean(CLIP_SUBTITLE_ENABLED, false)
            userPrefs.edit().run {
                putBoolean(CLIP_SUBTITLE_ENABLED, clipSubtitleEnabled)
                apply()
            }

            sharedPrefs.edit().run {
                remove(CLIP_SUBTITLE_ENABLED)
                apply()
            }
        }
        // When neither store holds the key, subtitles default to disabled.
        return userPrefs.getBoolean(CLIP_SUBTITLE_ENABLED, false)
    }

    override fun getEnvironment(): StorytellerEnvironment {
        // The stored string is compared against DEV, then STAGING; any other value, including a
        // missing or unknown one, yields PRODUCTION.
        val env = sharedPrefs.getString(PREFS_KEY_ENVIRONMENT, "")
        var environment: StorytellerEnvironment = StorytellerEnvironment.DEV
        if (env != environment.serializedValue) {
            environment = StorytellerEnvironment.STAGING
            if (env != environment.serializedValue) {
                environment = StorytellerEnvironment.PRODUCTION
            }
        }

        return environment
    }

    override fun getUserInput(): StorytellerUserInput? {
        // A missing or blank entry, a string that fails to decode, or a stored JSON null all yield
        // null.
        val result = userPrefs.getString(PREFS_KEY_HASHED_USER, "")
        return if (result.isNullOrBlank()) {
            null
        } else {
            try {
                json.decodeFromString(StorytellerUserInput.serializer().nullable, result)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun getUserStatusStore(): UserStatusStore {
        // A missing, blank or undecodable entry yields UserStatusStore.EMPTY instead of throwing,
        // so callers always get a store.
        val result = userPrefs.getString(PREFS_STATUS_STORE, null)
        return if (result.isNullOrBlank()) {
            UserStatusStore.EMPTY
        } else {
            try {
                json.decodeFromString(UserStatusStore.serializer(), result)
            } catch (e: Exception) {
                UserStatusStore.EMPTY
            }
        }
    }

    /**
     * Null whenever getUserInput finds no decodable user.
     */
    override fun getExternalId(): String? = getUserInput()?.externalId

}
