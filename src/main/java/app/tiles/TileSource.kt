/*
 * Declares suspending tile fetches, with or without an Int instant argument.
 */
package app.tiles

interface TileSource {
    suspend fun fetchTiles(): Any?
    suspend fun fetchTilesAt(instant: Int): Any?
}
