package categories

/**
 * How following one category is limited: not at all, or by the limit stored under limitKey.
 */
data class CategoryLimitRule(
    val isUnlimited: Boolean,
    val limitKey: String?,
)
