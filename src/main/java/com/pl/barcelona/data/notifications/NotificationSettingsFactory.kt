package com.pl.barcelona.data.notifications

import android.content.Context
import android.content.SharedPreferences
import dagger.internal.Factory
import io.reactivex.Single
import javax.inject.Provider
import notifications.NotificationsSalesforceRepository

/**
 * Builds the device's push registration over the app's Context. The marketing cloud service is
 * not reached from here: the contact keys, the push switch and the tags are kept in the
 * "notification_settings" preferences. Every get() builds a new object over the same file.
 */
class NotificationSettingsFactory(private val contextProvider: Provider<Context>) :
    Factory<NotificationsSalesforceRepository> {

    override fun get(): NotificationsSalesforceRepository =
        NotificationSettings(contextProvider.get().getSharedPreferences("notification_settings", Context.MODE_PRIVATE))

    private class NotificationSettings(private val preferences: SharedPreferences) : NotificationsSalesforceRepository {
        override fun setContactKey(contactKey: String) = preferences.edit().putString("contact_key", contactKey).apply()

        override fun enablePushNotifications(enabled: Boolean) = preferences.edit().putBoolean("push_enabled", enabled).apply()

        // Empty until a key is saved, so the caller can tell that none is set.
        override fun getPushContactKey(): Single<String> = Single.fromCallable { preferences.getString("push_contact_key", "") ?: "" }

        override fun setPushContactKey(contactKey: String) = preferences.edit().putString("push_contact_key", contactKey).apply()

        override fun setTags(tags: List<String>) = preferences.edit().putStringSet("tags", tags.toSet()).apply()
    }

    companion object {
        @JvmStatic
        fun create(contextProvider: Provider<Context>) = NotificationSettingsFactory(contextProvider)
    }
}
