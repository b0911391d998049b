package app.storyteller.support

import com.torsano.CardEvent
import com.torsano.LoadingError
import com.torsano.domain.entities.StorytellerError

class LoadingErrorListener(
  private val onLoadingError: (StorytellerError) -> Unit
) : MediaLoadingListener {
  /**
   * Only LoadingError events reach onLoadingError; every other event is ignored.
   */
  override fun onEvent(event: CardEvent) {
    when (event) {
      is LoadingError -> onLoadingError(event.error)
      else -> {
        // no-op
      }
    }
  }
}
