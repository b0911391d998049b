package app.storyteller.support

import com.torsano.d_2
import com.torsano.i_2
import com.torsano.domain.entities.StorytellerError

class LoadingErrorListener(
  private val onLoadingError: (StorytellerError) -> Unit
) : MediaLoadingListener {
  /**
   * Only d_2 events reach onLoadingError; every other event is ignored.
   */
  override fun onEvent(event: i_2) {
    when (event) {
      is d_2 -> onLoadingError(event.d)
      else -> {
        // no-op
      }
    }
  }
}
