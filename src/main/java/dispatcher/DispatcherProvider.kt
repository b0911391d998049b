package dispatcher

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers that widget loading runs on.
 */
interface DispatcherProvider {
    fun io(): CoroutineDispatcher

    fun computation(): CoroutineDispatcher
}
