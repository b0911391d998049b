/*
 * Returns a changed copy of the receiver theme and leaves the receiver as it is. The lists grid
 * gets the given background color plus fixed positional values, the lists row and the tile title
 * get fixed values, and the rectangular tile is rebuilt from its own parts.
 */
package app.search

import android.view.Gravity
import com.torsano.domain.entities.theme.builders.UiTheme

fun UiTheme.Theme.applyGridTheme(
    backgroundColorInt: Int
): UiTheme.Theme {
    val grid = lists.grid.copy(8, backgroundColorInt, 0, 8)
    val tiles = lists.copy(
        row = lists.row.copy(8, 0, 0),
        grid = grid
    )

    val title = this.tiles.title.copy(13, 13, Gravity.START)

    val rect = this.tiles.rectangularTile.let {
        it.copy(it.title, it.unreadIndicator, it.chip, it.liveChip)
    }

    val updatedTilesTheme = this.tiles.copy(
        title = title,
        rectangularTile = rect
    )

    return this.copy(
        lists = tiles,
        tiles = updatedTilesTheme
    )
}
