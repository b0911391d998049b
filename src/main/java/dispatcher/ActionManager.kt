package dispatcher

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

/**
 * The app's dispatchers: blocking work on IO, computation on Default.
 */
class ActionManager @Inject constructor() : DispatcherProvider {
    override fun io() = Dispatchers.IO

    override fun computation() = Dispatchers.Default
}
