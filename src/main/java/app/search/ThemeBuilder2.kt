package app.search

import android.view.Gravity
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * Returns a new theme and leaves the receiver unchanged. The copy arguments are positional, so
 * they must follow each constructor's parameter order.
 */
fun UiTheme.Theme.applyGridTheme(
    backgroundColorInt: Int
): UiTheme.Theme {
    val grid = listsTheme.grid.copy(8, backgroundColorInt, 0, 8)
    val tiles = listsTheme.copy(
        row = listsTheme.row.copy(8, 0, 0),
        grid = grid
    )

    val title = tilesTheme.title.copy(13, 13, Gravity.START)

    val rect = tilesTheme.rectangularTile.let {
        it.copy(it.title, it.chip, it.liveChip, it.unreadIndicator, 8)
    }

    val updatedTilesTheme = tilesTheme.copy(
        title = title,
        rectangularTile = rect
    )

    return this.copy(
        listsTheme = tiles,
        tilesTheme = updatedTilesTheme
    )
}
