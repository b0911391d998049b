/*
 * A composable that passes every argument unchanged, in the same order, to StorytellerItem. It
 * keeps no state of its own and adds no logic.
 */
package com.torsano.ui.home

import androidx.compose.runtime.Composable
import app.tiles.TileSource
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.home.HomeItem
import com.torsano.domain.entities.theme.builders.UiTheme
import java.util.HashMap

@Composable
fun StorytellerItemComposable(
    item: HomeItem,
    theme: UiTheme,
    uiStyle: StorytellerListViewStyle,
    tileSource: TileSource,
    index: Int,
    visible: Boolean,
    analyticsContext: HashMap<String, String>,
    fn: () -> Unit,
) {
    StorytellerItem(item, theme, uiStyle, tileSource, index, visible, analyticsContext, fn)
}
