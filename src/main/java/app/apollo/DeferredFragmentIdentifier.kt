package app.apollo

/**
 * Contains the identifiers of a deferred fragment: its [path] and optional [label].
 */
data class DeferredFragmentIdentifier(
    val path: List<Any?>,
    val label: String?
)
