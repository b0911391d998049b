package app.ui.sheet

/**
 * Holds the URL whose content is loading.
 */
data class LoadingState(val url: String) : UiState() {

    /**
     * Replaces the data-class form so the text reads Loading.
     */
    override fun toString(): String = "Loading(url=$url)"
}
