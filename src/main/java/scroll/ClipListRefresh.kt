package scroll

/**
 * Steps the clip list: the caller hands in the actions that page up and down, and the navigator
 * runs the one its input asks for.
 */
fun interface ClipListRefresh {
    suspend fun handle(onScrollUp: () -> Unit, onScrollDown: () -> Unit)
}
