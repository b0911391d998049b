package app.apollo

internal object EmptyCoroutineContext2 : ExecutionContext {
    override fun <R> fold(initial: R, operation: (R, ExecutionContextElement) -> R): R = initial
    override fun get(key: ExecutionContextKey): ExecutionContextElement? = null
    /**
     * Adding a context to this one returns that context unchanged.
     */
    override fun plus(context: ExecutionContext): ExecutionContext = context
    override fun minusKey(key: ExecutionContextKey): ExecutionContext = this
}
