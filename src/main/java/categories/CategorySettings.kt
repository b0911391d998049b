package categories

/**
 * The follow-limit rule of each followable category by its object id; "default" applies to the
 * others.
 */
data class CategorySettings(
    val categoriesStatuses: Map<String, CategoryLimitRule>?,
)
