/*
 * Renders a horizontal Storyteller row of stories whose scroll state is owned by the caller, with
 * round or square cells chosen by a flag and the shared custom theme.
 */
package com.pl.barcelona.storyteller.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.pl.barcelona.storyteller.CustomThemeFactory.createCustomTheme
import com.pl.barcelona.storyteller.StorytellerUtils.Companion.TitleSize
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.components.lists.row.StorytellerStoriesRow
import com.torsano.ui.list.StorytellerListViewDelegate

/**
 * The modifier is used exactly as given, so the caller sets all sizing; the same state object must
 * be passed across recompositions for the scroll position to persist.
 */
@Composable
internal fun StorytellerStoriesWidgetContent(roundCells: Boolean, categories: List<String>, displayLimit: Int,  modifier: Modifier, state: StorytellerRowState, delegate: StorytellerListViewDelegate){
    // roundCells true selects ROUND cells and false selects SQUARE; the categories and
    // displayLimit values go unchanged into the data model.
    StorytellerStoriesRow(
        modifier = modifier,
        state = state,
        dataModel = StorytellerStoriesDataModel(
            categories = categories,
            theme = createCustomTheme(LocalContext.current, true, TitleSize.MEDIUM),
            uiStyle = StorytellerListViewStyle.AUTO,
            displayLimit = displayLimit,
            cellType = if (roundCells) StorytellerListViewCellType.ROUND else StorytellerListViewCellType.SQUARE
        ),
        delegate = delegate
    )
}
