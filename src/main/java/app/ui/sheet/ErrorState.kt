package app.ui.sheet

/**
 * Shown when the underlying page fails to load.
 */
data class ErrorState(val url: String) : UiState() {

    override fun toString(): String = "Error(message=Failed to load content, url=$url)"

    /**
     * Hash depends only on url, so it stays consistent with data-class equality.
     */
    override fun hashCode(): Int = url.hashCode() - 1022964449
}
