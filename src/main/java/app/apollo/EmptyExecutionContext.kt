/*
 * An execution context with no elements: every lookup returns null and folding returns the initial
 * value unchanged.
 */
package app.apollo

import com.apollographql.apollo3.api.ExecutionContext

internal object EmptyExecutionContext : ExecutionContext {
    override fun <R> fold(initial: R, operation: (R, ExecutionContext.Element) -> R): R = initial
    override fun <E : ExecutionContext.Element> get(key: ExecutionContext.Key<E>): E? = null
    /**
     * Adding another context returns that context itself, so the empty context acts as the
     * identity.
     */
    override fun plus(context: ExecutionContext): ExecutionContext = context
    override fun minusKey(key: ExecutionContext.Key<*>): ExecutionContext = this
}
