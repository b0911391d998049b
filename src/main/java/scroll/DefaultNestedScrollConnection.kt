package scroll

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/**
 * Nested scroll connection that consumes nothing: every pre and post scroll and fling is left to
 * the child and parent, as NestedScrollConnection's defaults do.
 */
class DefaultNestedScrollConnection : NestedScrollConnection
