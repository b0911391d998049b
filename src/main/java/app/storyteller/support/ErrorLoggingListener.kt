package app.storyteller.support

import com.torsano.CardEvent
import com.torsano.LoadingError
import com.torsano.domain.entities.StorytellerError

/**
 * Wraps a delegate [MediaLoadingListener]: loading errors are passed to [callback] first, then every event is
 * forwarded to the delegate.
 */
class ErrorLoggingListener(
  private val delegate: MediaLoadingListener,
  private val callback: (StorytellerError) -> Unit
) : MediaLoadingListener {
  override fun onEvent(event: CardEvent) {
    when (event) {
      is LoadingError -> callback(event.error)
      else -> {
        // no-op
      }
    }
    // This runs after the callback and for every event, including LoadingError, so the delegate sees the
    // full stream.
    delegate.onEvent(event)
  }
}
