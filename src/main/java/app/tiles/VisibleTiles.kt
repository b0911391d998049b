/*
 * hasTiles is true only for a non-null, strictly positive visibleTiles value.
 */
package app.tiles

data class VisibleTiles(val visibleTiles: Float?) {
    fun hasTiles(): Boolean = visibleTiles != null && visibleTiles > 0f
}
