package cards

/** The card collection's screen state: loading, the error's message, or the collection. */
data class CardCollectionUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val cardCollection: CardCollectionUiModel? = null,
    val isRefreshing: Boolean = false,
    val isActionContentLoading: Boolean = false,
    val isReloadRequired: Boolean = false,
    val wasPausedOrExited: Boolean = false,
)
