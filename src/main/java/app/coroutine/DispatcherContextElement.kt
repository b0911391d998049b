package app.coroutine

import app.apollo.ExecutionContextElement
import app.apollo.ExecutionContextKey
import app.keys.DispatcherContextKey
import app.services.StorytellerCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher

// The dispatcher is required but not kept; only the delegate is stored.
internal class DispatcherContextElement(
    dispatcher: CoroutineDispatcher,
    val delegate: StorytellerCoroutineScope?
) : ExecutionContextElement {

    /**
     * Every instance returns the same companion KEY, so an execution context finds any
     * DispatcherContextElement by that one key.
     */
    override val key: ExecutionContextKey
        get() = KEY

    companion object {
        /**
         * Key for [DispatcherContextElement] instance in the execution context.
         */
        @JvmField
        val KEY = DispatcherContextKey()
    }

}
