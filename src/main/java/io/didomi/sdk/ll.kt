package io.didomi.sdk

import android.content.SharedPreferences
import androidx.core.content.edit
import io.didomi.sdk.user.model.UserAuth

/**
 * Handles local storage entries for each user in order to keep them separate.
 */
internal class ll(
    private val configurationRepository: ConfigurationRepository,
    private val organizationUserRepository: OrganizationUserRepository
) {

    // Whether the multiple storage feature is enabled in the configuration
    private val c by lazy {
        o_2.b(configurationRepository.b())
    }
    private val d by lazy {
        configurationRepository.h()
    }

    // True if multiple storage is enabled
    private fun a(): Boolean = c

    // Regulation whose token key is used for the stored token
    private fun c(): Regulation = d

    // Suffix of the current user's storage keys, null when no user is set
    private fun d() = organizationUserRepository.g()

    // True if the main storage should also hold the current user's values
    private fun b() =
        a() &&
            organizationUserRepository.d() != false

    /**
     * Gets a list of the shared preference keys associated to the
     * logged in user and deletes them from the shared preferences file.
     *
     * @param sharedPreferences the shared preferences file to remove the data from
     */
    fun b(sharedPreferences: SharedPreferences) {
        // With no current user suffix there is nothing user-scoped to remove.
        val userSuffix = d() ?: return

        // A key is removed only if it starts with a prefix in f and ends with the suffix, so the
        // app's other preferences are never touched.
        val keysToDelete = sharedPreferences.all.keys.mapNotNull { key ->
            if (f.any { key.startsWith(it) }) {
                key.takeIf { it.endsWith(userSuffix) }
            } else {
                null
            }
        }

        if (keysToDelete.isEmpty()) {
            Log.d("No data to delete for user with suffix $userSuffix.")
        } else {
            sharedPreferences.edit {
                keysToDelete.forEach { remove(it) }
            }
        }
    }

    /**
     * Override the values in the main storage with the values for the current user.
     *
     * @param sharedPreferences the shared preferences file to override the data for
     */
    fun c(sharedPreferences: SharedPreferences) {
        // Checks run in order: feature enabled, override allowed, user suffix present; any failure
        // leaves the storage unchanged.
        if (!a()) {
            if (organizationUserRepository.d() == false) {
                // Print error only if needed
                Log
                    .e("Multiple storage feature is not enabled, `overrideMainStorage` will be ignored.")
            }
            return
        }

        if (!b()) {
            Log.d("Don't override main storage because of `overrideMainStorage` false.")
            return
        }

        val suffix = d()

        if (suffix.isNullOrBlank()) {
            Log.d("Don't override main storage because of user not set (no suffix).")
            return
        }

        val data = sharedPreferences.all.filterKeys { it.endsWith(suffix) }

        val dataWithoutSuffix = data.map { entry ->
            entry.key.removeSuffix(suffix) to entry.value.toString()
        }

        // Every value is written back with putString, whatever type it was stored as.
        sharedPreferences.edit {
            dataWithoutSuffix.forEach { (key, value) ->
                putString(key, value)
            }
        }
    }

    /**
     * Delete the data for all the users except the current one.
     *
     * @param sharedPreferences the shared preferences file to remove the data from
     */
    fun a(sharedPreferences: SharedPreferences) {
        // Only prefixed keys containing "#" count. With no current user all of them are deleted;
        // otherwise only keys not ending with the current suffix are deleted.
        val keysToDelete = sharedPreferences.all.keys.filter { key ->
            f.any {
                key.startsWith(it) && (
                    if (key.contains("#")) {
                        d()?.let { !key.endsWith(it) } ?: true
                    } else {
                        false
                    }
                    )
            }
        }
        if (keysToDelete.isEmpty()) {
            Log.d("No data to delete for all users.")
        } else {
            sharedPreferences.edit {
                keysToDelete.forEach { keyToDelete ->
                    remove(keyToDelete)
                }
            }
        }
    }

    /**
     * Returns the name of the storage key suffixed for the current user if needed.
     *
     * @param key name of the storage key to suffix
     * @return the suffixed value of the key if multiple storage is enabled
     */
    fun a(key: String): String {
        return when {
            // A key already containing "#" is returned as is, so it is never suffixed twice. For
            // example "IABTCF_TCString" becomes "IABTCF_TCString" plus the suffix.
            a() && d() != null && !key.contains("#") &&
                f.any { key.startsWith(it) } ->
                key + d()

            else -> key
        }
    }

    /**
     * Returns the name of the storage keys suffixed for the current user if needed.
     *
     * @param key name of the storage key to suffix
     * @return the suffixed value of the key if multiple storage is enabled
     */
    fun b(key: String): Array<String?> {
        return when {
            a() && d() != null && !key.contains("#") -> {
                f.forEach {
                    if (key.startsWith(it)) {
                        // forEach is inline, so this return leaves b(key) itself, and the first
                        // matching prefix decides. When b() is true, both the main and the user
                        // key are returned so both get written.
                        return if (b()) {
                            arrayOf(key, key + d())
                        } else {
                            arrayOf(key + d())
                        }
                    }
                }
                // Keys matching no prefix stay unscoped.
                arrayOf(key)
            }

            else -> arrayOf(key)
        }
    }

    /**
     * Gets a boolean indicating if in the shared preferences there is a token associated
     * to the logged in user.
     *
     * @param sharedPreferences the shared preferences file to look into
     * @param userAuth the user whose token is looked for
     * @return true if a token is stored for the user
     */
    fun a(sharedPreferences: SharedPreferences, userAuth: UserAuth) =
        sharedPreferences.contains(c().tokenKey + uk.a(userAuth))

    companion object {

        // Only keys starting with one of these prefixes are ever suffixed, overridden or deleted
        // per user.
        private val f = arrayOf(
            "Didomi_DCS",
            "Didomi_Token",
            "IABGPP_HDR_GppString",
            "IABTCF_AddtlConsent",
            "IABTCF_TCString"
        )
    }
}
