package app.storyteller.support

import com.torsano.CardEvent

/**
 * Receives the loading events of a story or clip being opened: started, finished or failed.
 */
fun interface MediaLoadingListener {
    fun onEvent(event: CardEvent)
}
