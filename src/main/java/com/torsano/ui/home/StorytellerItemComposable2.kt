/*
 * Bundles everything needed to draw one home item, namely the item, theme, style, expanded flag,
 * tile source, position and analytics map, and renders it through StorytellerComposable when
 * invoked in composition.
 */
package com.torsano.ui.home

import androidx.compose.runtime.Composable
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.home.HomeItem
import com.torsano.domain.entities.theme.builders.UiTheme
import app.tiles.TileSource

class StorytellerItemComposable2(
    private val item: HomeItem,
    private val theme: UiTheme,
    private val style: StorytellerListViewStyle,
    private val expanded: Boolean,
    private val layoutInfo: TileSource,
    private val index: Int,
    private val analyticsContext: HashMap<String, String>?,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are passed by position, so their order must match the parameter order of
        // StorytellerComposable.
        StorytellerComposable(
            item,
            theme,
            style,
            expanded,
            layoutInfo,
            index,
            analyticsContext,
            onClick
        )
    }
}
