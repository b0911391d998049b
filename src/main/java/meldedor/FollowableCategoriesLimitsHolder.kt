package meldedor

import categories.CategoryLimitRule
import categories.CategorySettings
import clip2.BraneTraModel
import com.torsano.data.settings.theme.SettingsTheme

/**
 * Holder for follow categories limit data.
 *
 * @property categoriesStatuses Map of foloowable categories limits statuses by ObjectID
 * @property followableCategoryLimits Categories limits values
 */
data class FollowableCategoriesLimitsHolder(
    val categoriesStatuses: Map<String, CategoryLimitRule>?,
    val followableCategoryLimits: Map<String?, SettingsTheme.Behavior.FollowableCategoryLimit>?
) {
    /**
     * Both maps are null, so every status lookup is null and resolveFollowable defers to
     * actualState.
     */
    constructor() : this(null, null)

    /**
     * Should return status for category by its objectID. Return default status if status for requested objectID is nto available.
     * If no data and no default status - return null.
     *
     * @param id objectID
     */
    fun getCategoryStatus(id: String): CategoryLimitRule? {
        // Falls back to the "default" entry; null maps give null.
        return categoriesStatuses?.get(id) ?: categoriesStatuses?.get("default")
    }

    /**
     * Resolves whether a category can be followed.
     *
     * @param unlimited when true, [actualState] decides
     * @param id objectID
     * @param actualState state from actual repositories, used when no limit applies
     * @return false if a limit is configured for the status's limit key, true if the key has none, otherwise the result of [actualState]
     */
    internal fun resolveFollowable(
        unlimited: Boolean,
        id: String,
        actualState: () -> Boolean
    ):  Boolean {
        // Checked first, so no status or limit lookup happens when unlimited.
        if (unlimited) {
            return actualState()
        }
        val status = getCategoryStatus(id) ?: return actualState()
        if (status.isUnlimited || status.limitKey == null) {
            return actualState()
        }
        val storedLimit = getCategoryLimit(id)
        // A configured limit overrides actualState: the category cannot be followed past it.
        storedLimit?.let {
            return false
        }
        // Reached when the status has a limit key but no limit is configured for it.
        return true
    }

    /**
     * Returns the configured limit for the limit key of the category's status, or null.
     *
     * @param id objectID
     */
    fun getCategoryLimit(id: String): SettingsTheme.Behavior.FollowableCategoryLimit? {
        // Keys are nullable, so a missing status looks up the null key.
        return followableCategoryLimits?.get(getCategoryStatus(id)?.limitKey)
    }

    companion object {
        fun CategorySettings.fromSettings(
            braneTraModel: BraneTraModel?
        ): FollowableCategoriesLimitsHolder {
            // Any null link in the chain gives null limits.
            val limits = braneTraModel?.theme?.behavior?.followableCategoryLimits
            val statuses = this.categoriesStatuses
            return FollowableCategoriesLimitsHolder(statuses, limits)
        }
    }
}
