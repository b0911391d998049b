package app.di4

/**
 * Names of the network bindings that share a type: the interceptors, the cached client and the
 * in-memory object cache.
 */
object NetworkDiConstants {
    const val HEADER = "header"
    const val NULL = "null"
    const val GET = "get"
    const val CACHE = "cache"
    const val OBJECT_CACHE = "object_cache"
}
