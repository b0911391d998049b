/*
 * Renders one story as a one-item horizontal Storyteller row with square cells, sized from the
 * available width and styled by the shared custom theme.
 */
package com.pl.barcelona.storyteller.compose

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.pl.barcelona.storyteller.CustomThemeFactory.createCustomTheme
import com.pl.barcelona.storyteller.StorytellerUtils.Companion.TitleSize
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.compose.components.lists.row.StorytellerStoriesRow
import com.torsano.ui.list.StorytellerListViewDelegate

/**
 * The caller's modifier is extended rather than replaced, and the categories and delegate go
 * straight into the row's data model.
 */
@Composable
internal fun SingleStoryWidgetContent(modifier: Modifier, categories: List<String>, delegate: StorytellerListViewDelegate){
    // aspectRatio 0.71 is width over height, so a 355 dp wide slot becomes 500 dp tall;
    // displayLimit 1 keeps the row to a single story, and the theme is rebuilt from LocalContext
    // on each recomposition.
    StorytellerStoriesRow(
        modifier = modifier
            .fillMaxWidth(1f)
            .aspectRatio(0.71f),
        dataModel = StorytellerStoriesDataModel(
            categories = categories,
            theme = createCustomTheme(LocalContext.current, true, TitleSize.MEDIUM),
            uiStyle = StorytellerListViewStyle.AUTO,
            displayLimit = 1,
            cellType = StorytellerListViewCellType.SQUARE,
        ),
        delegate = delegate,
    )
}
