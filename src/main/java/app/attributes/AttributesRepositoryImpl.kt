/*
 * Splits the attributes repository over two stores: string attributes in a preferences file that
 * is read back whole, and followed categories added or removed one at a time in a separate store.
 */
package app.attributes

import app.di2.ClipUserAttributes
import app.settings.SettingsRepository2
import cacheholder.ClipCacheHolder
import userdata.UserAttributesDataStore

/**
 * Custom attributes are kept in [preferences]; a null value removes one. Followed categories set
 * here are kept in [followedCategoryStore].
 */
class AttributesRepositoryImpl(
    val preferences: UserAttributesDataStore,
    val settingsRepository: SettingsRepository2,
    val clipCacheHolder: ClipCacheHolder,
    val followedCategoryStore: ClipUserAttributes,
) : AttributesRepository {

    /**
     * Entries whose value is not a String are dropped, so other preference types never show up as
     * attributes.
     */
    override fun getCustomAttributes(): Map<String, String> =
        preferences.entries().mapNotNull { (key, value) -> (value as? String)?.let { key to it } }.toMap()

    override fun setCustomAttribute(key: String, data: String?) {
        val editor = preferences.sharedPrefs.edit()
        if (data == null) editor.remove(key) else editor.putString(key, data)
        // apply() writes to disk in the background, but a read right after it already sees the new
        // value in memory.
        editor.apply()
    }

    override suspend fun setAttributes(attributes: List<String>) {
        attributes.forEach(followedCategoryStore::add)
    }

    override suspend fun removeAttributes(attributes: List<String>) {
        attributes.forEach(followedCategoryStore::remove)
    }
}
