package app.storyteller.support

import com.torsano.d_2
import com.torsano.i_2
import com.torsano.domain.entities.StorytellerError

/**
 * Wraps a delegate [MediaLoadingListener]: loading errors are passed to [callback] first, then every event is
 * forwarded to the delegate.
 */
class ErrorLoggingListener(
  private val delegate: MediaLoadingListener,
  private val callback: (StorytellerError) -> Unit
) : MediaLoadingListener {
  override fun onEvent(event: i_2) {
    when (event) {
      is d_2 -> callback(event.d)
      else -> {
        // no-op
      }
    }
    // This runs after the callback and for every event, including d_2, so the delegate sees the
    // full stream.
    delegate.onEvent(event)
  }
}
