/*
 * Implements the StorytellerUserAttributes contract on top of an AttributesRepository.
 * Followed-category changes run as coroutine use cases launched in the supplied scope, and each
 * use case receives this instance, so the call returns before the change is done. Reads and
 * custom-attribute writes go straight to the repository or its shared preferences. Several methods
 * cast the repository to AttributesRepositoryImpl to reach its internals, so any other
 * implementation throws ClassCastException there.
 */
package attributes

import app.attributes.AttributesRepository
import app.attributes.AttributesRepositoryImpl
import app.settings.SettingsRepositoryImpl
import com.torsano.Storyteller
import com.torsano.domain.usecases.attributes.RemoveAttributeCoroutine
import com.torsano.domain.usecases.attributes.SetAttributeCoroutine
import com.torsano.domain.usecases.attributes.SetAttributesCoroutine
import com.torsano.domain.usecases.attributes.RemoveAttributesCoroutine
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class UserAttributes(val repository: AttributesRepository, val coroutineScope: CoroutineScope) :
    StorytellerUserAttributes {

    val mutex = Mutex()
    override fun addFollowedCategories(categories: List<String>) {
        // The launched job is not returned, so a read made right after this call may still see the
        // old categories.
        coroutineScope.launch { SetAttributesCoroutine(this@UserAttributes, categories)() }
    }

    override fun addFollowedCategory(category: String) {
        coroutineScope.launch { SetAttributeCoroutine(this@UserAttributes, category)() }
    }

    override fun getCustomAttributes(): Map<String, String> {
        return repository.getCustomAttributes()
    }

    override fun getFollowedCategories(): Set<String> {
        val repositoryImpl = repository as AttributesRepositoryImpl
        // With personalization disabled the result is always empty. Otherwise followFrom chooses
        // the source: "storyteller" flattens every list in the cached map into one set, and any
        // other value reads the local followed-category store.
        return when {
            !Storyteller.enabledPersonalization.get() -> setOf()
            (repositoryImpl.settingsRepository as SettingsRepositoryImpl).getSettings().followFrom == "storyteller" ->
                repositoryImpl.clipCacheHolder.cache.followedCategories.value.values.flatten().toSet()
            else -> repositoryImpl.followedCategoryStore.followedCategories()
        }
    }

    /**
     * Lowercasing happens before splitting, so values "A,B" and "b" give {"a", "b"}. Spaces after
     * commas are kept, so "a, b" gives "a" and " b".
     */
    override fun getFormattedCustomAttributesForEvents(): Set<String> =
        getCustomAttributes().values.map { it.lowercase() }.flatMap { it.split(",") }.toSet()

    override fun isCategoryFollowed(categoryId: String): Boolean {
        // Uses the same source as getFollowedCategories, so the result is always false while
        // personalization is disabled.
        return getFollowedCategories().contains(categoryId)
    }

    override fun removeCustomAttribute(key: String) {
        // Removes the key from the repository's shared preferences directly, bypassing the
        // repository, and apply writes asynchronously.
        val sharedPrefs = (repository as AttributesRepositoryImpl).preferences.sharedPrefs
        val editor = sharedPrefs.edit()
        editor.remove(key)
        editor.apply()
    }

    override fun removeFollowedCategories(categories: List<String>) {
        coroutineScope.launch { RemoveAttributesCoroutine(this@UserAttributes, categories)() }
    }

    override fun removeFollowedCategory(category: String) {
        coroutineScope.launch { RemoveAttributeCoroutine(this@UserAttributes, category)() }
    }

    override fun setCustomAttribute(key: String, data: String?) {
        repository.setCustomAttribute(key, data)
    }

    override fun setLocale(data: String?) {
        // The locale is stored under the custom-attribute key "stLocale", so a null value goes
        // through the same path as setCustomAttribute.
        repository.setCustomAttribute("stLocale", data)
    }
}
