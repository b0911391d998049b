package app.clips2

import com.torsano.domain.entities.StorytellerError

/** A load as the clip screens follow it: loading, its data, or its error. */
sealed class UiState<out T> {
    object Loading : UiState<Nothing>()

    data class Success<T>(val data: T) : UiState<T>()

    data class Error(val error: StorytellerError) : UiState<Nothing>()
}
