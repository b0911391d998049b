package app.home2

/**
 * Immutable screen snapshot; homeItems is List<Any>, so rows of any type can share one list.
 */
data class HomePageUiState(
    val isRefreshing: Boolean,
    val homeItems: List<Any>
)
