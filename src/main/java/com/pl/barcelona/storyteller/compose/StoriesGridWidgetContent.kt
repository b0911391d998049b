/*
 * Renders stories as a full-width Storyteller grid with square cells and the shared custom theme;
 * the caller sets the display limit, and a scroll flag decides whether a header is requested.
 */
package com.pl.barcelona.storyteller.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.pl.barcelona.storyteller.CustomThemeFactory.createCustomTheme
import com.pl.barcelona.storyteller.StorytellerUtils.Companion.TitleSize
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.compose.components.lists.grid.StorytellerStoriesGrid
import com.torsano.ui.list.StorytellerListViewDelegate

/**
 * displayLimit and categories are passed straight into the data model, and isScrollable is used
 * only to drive showHeader.
 */
@Composable
internal fun StoriesGridWidgetContent(modifier: Modifier, categories: List<String>, displayLimit: Int, isScrollable: Boolean, delegate: StorytellerListViewDelegate){
    // Padding comes after fillMaxWidth, so a 360 dp width leaves 336 dp for cells; this grid
    // passes false to createCustomTheme where the row widgets pass true.
    StorytellerStoriesGrid(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(horizontal = 12.dp),
        dataModel = StorytellerStoriesDataModel(
            categories = categories,
            theme = createCustomTheme(LocalContext.current, false, TitleSize.MEDIUM),
            uiStyle = StorytellerListViewStyle.AUTO,
            displayLimit = displayLimit,
            cellType = StorytellerListViewCellType.SQUARE,
        ),
        delegate = delegate,
        showHeader = isScrollable
    )
}
