/*
 * Builds the lazy list content of the search results screen as a single list item holding a
 * stories row followed by a clips grid. The object is passed to a list builder as a function of
 * LazyListScope and reads everything from its constructor, so a new uiState needs a new instance.
 * Each section shows a bold heading while it is loading. Once a section finishes loading without
 * an error, it launches one tile fetch on its own loader state.
 */
package com.torsano.ui.compose.search.results

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torsano.R
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGridForSearch
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.components.lists.row.StorytellerStoriesRowForSearch
import com.torsano.ui.compose.search.searchLabelTopPadding
import com.torsano.ui.compose.search.searchRowHeight
import com.torsano.ui.list.StorytellerListViewDelegate
import app.event.SearchUiState
import event.toResolvedText

/**
 * The padding floats are only summed to give the grid's bottom padding. The two models and two
 * delegates are passed unchanged to the row and the grid.
 */
internal class SearchResultsColumnContent(
    private val uiState: SearchUiState,
    private val theme: UiTheme.Theme,
    private val textColor: Int,
    private val fontFamily: FontFamily,
    private val topPadding: Float,
    private val middlePadding: Float,
    private val gapPadding: Float,
    private val bottomPadding: Float,
    private val extraPadding: Float,
    private val gridLoader: StorytellerGridState,
    private val clipsModel: StorytellerClipsDataModel,
    private val clipsListDelegate: StorytellerListViewDelegate,
    private val listState: LazyListState,
    private val rowLoader: StorytellerRowState,
    private val storiesModel: StorytellerStoriesDataModel,
    private val storiesListDelegate: StorytellerListViewDelegate
) : Function1<LazyListScope, Unit> {
    /**
     * Adds exactly one item, so the row and the grid scroll together as a single entry of the list
     * rather than as separate lazy items.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item { ItemContent() }
    }

    @Composable
    private fun LazyItemScope.ItemContent() {
        Column {
            // The heading appears only while isRowsLoading is true and is removed once the rows
            // finish loading.
            if (uiState.isRowsLoading) {
                Text(
                    text = stringResource(R.string.storyteller_search_recommended_for_you_label)
                        .toResolvedText(theme),
                    modifier = Modifier.padding(top = searchLabelTopPadding, bottom = 16.dp).fillMaxWidth(),
                    color = Color(textColor),
                    fontSize = theme.lists.title.textSize.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = fontFamily,
                    lineHeight = theme.lists.title.lineHeight.sp
                )
            }

            StorytellerStoriesRowForSearch(
                modifier = Modifier.fillMaxWidth().height(searchRowHeight),
                state = rowLoader,
                model = storiesModel,
                delegate = storiesListDelegate,
                searchInput = uiState.searchInput,
                searchConfig = uiState.searchConfig,
                isLoading = uiState.isRowsLoading
            )
        }

        // Keyed on Unit, the effect runs fetchTiles once when this branch enters composition and
        // is not relaunched on recomposition. If loading or an error makes the condition false and
        // it later becomes true again, the effect leaves and re-enters composition, and the fetch
        // runs again.
        if (!uiState.isRowsLoading && !uiState.hasError) {
            LaunchedEffect(Unit) {
                rowLoader.fetchTiles()
            }
        }

        if (uiState.isClipsLoading) {
            Text(
                text = stringResource(R.string.storyteller_search_all_clips_label)
                    .toResolvedText(theme),
                modifier = Modifier.padding(top = searchLabelTopPadding, bottom = 16.dp).fillMaxWidth(),
                color = Color(textColor),
                fontSize = theme.lists.title.textSize.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = fontFamily,
                lineHeight = theme.lists.title.lineHeight.sp
            )
        }

        // bottomPadding adds all five padding floats; for example, top 16, middle 8, gap 4, bottom
        // 24 and extra 0 give 52.
        StorytellerClipsGridForSearch(
            modifier = Modifier.fillMaxWidth(),
            state = gridLoader,
            model = clipsModel,
            delegate = clipsListDelegate,
            searchConfig = uiState.searchConfig,
            searchInput = uiState.searchInput,
            listState = listState,
            bottomPadding = topPadding + middlePadding + gapPadding + bottomPadding + extraPadding,
            isLoading = uiState.isClipsLoading
        )

        // Follows the same single-fetch rule as the stories row, driven by isClipsLoading and
        // hasError.
        if (!uiState.isClipsLoading && !uiState.hasError) {
            LaunchedEffect(Unit) {
                gridLoader.fetchTiles()
            }
        }
    }
}
