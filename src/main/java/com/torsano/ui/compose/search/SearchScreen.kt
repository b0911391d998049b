/*
 * Lays out the search screen as a Scaffold, with the search top bar above a column whose content
 * comes from SearchUiState flags. The view model, state and event callback go to the top bar,
 * while the list delegates and data models go only to the results list. A tap anywhere on the
 * background is sent through searchEventCallback as a single event. Each content block in the
 * column tests its own flag, so the state decides which views appear together.
 */
package com.torsano.ui.compose.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.search.results.SearchErrorView as SearchErrorContent
import com.torsano.ui.compose.search.results.SearchNoResultsView
import com.torsano.ui.compose.search.results.StorytellerSearchResults
import com.torsano.ui.compose.search.suggestion.SuggestionsList
import com.torsano.ui.list.StorytellerListViewDelegate
import app.event.NoArgEvents.fourthSingleton as BackgroundClickEvent
import app.event.SearchUiState
import app.event.UiEvent
import app.search.SearchViewModel

val SearchBarHeight = 48.dp

val ClipsCardHeight = 226.dp

val ItemSpacing = 16.dp

@Composable
internal fun SearchScreen(
    theme: UiTheme.Theme,
    searchEventCallback: (UiEvent) -> Unit,
    searchUiState: SearchUiState,
    searchViewModel: SearchViewModel,
    storiesDelegate: StorytellerListViewDelegate,
    storiesDataModel: StorytellerStoriesDataModel,
    clipsDelegate: StorytellerListViewDelegate,
    clipsDataModel: StorytellerClipsDataModel
) {
    // Used for all four sides, so the Scaffold adds no window insets; paddingValues below then
    // come only from the top bar.
    val bottomSheetPadding = 0.dp

    // Dark themes get the black primary color and light themes the white one; Color(...) wraps the
    // value below.
    val containerColor = (if (theme.isDark) {
        theme.colors.black.primary
    } else {
        theme.colors.white.primary
    })

    // Remembered so the same source survives recomposition; with indication = null, background
    // taps show no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
    Scaffold(
        topBar = {
            SearchTopBar(
                modifier = Modifier,
                theme = theme,
                searchViewModel = searchViewModel,
                searchUiState = searchUiState,
                searchEventCallback = searchEventCallback
            )
        },
        // Taps on the screen background are reported to the search screen
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { searchEventCallback(BackgroundClickEvent) }
            )
            .semantics {
                InvisibleToUserSemantics(this)
            },
        containerColor = Color(containerColor),
        contentWindowInsets = WindowInsets(
            bottomSheetPadding,
            bottomSheetPadding,
            bottomSheetPadding,
            bottomSheetPadding
        )
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(top = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The branches are not exclusive: if several flags are true at once, their views stack
            // top to bottom in this column instead of replacing each other.
            if (searchUiState.showErrorState) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    SearchErrorContent(theme = theme)
                }
            }

            // The no-results view is shown only outside history mode.
            val noResultsOnShowHistory = searchUiState.showEmptyState && !searchUiState.showSearchHistory
            // For example, showEmptyState true with showSearchHistory true draws nothing here, and
            // the history branch below decides what appears.
            if (noResultsOnShowHistory) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    SearchNoResultsView(theme = theme)
                }
            }

            // History mode with an empty suggestions list draws nothing here, so the column can
            // stay blank unless another flag is set.
            val showHistory = searchUiState.showSearchHistory && searchUiState.suggestions.isNotEmpty()
            if (showHistory) {
                SuggestionsList(searchUiState, theme, searchEventCallback)
            }

            // The spinner uses the opposite color to the container (white primary on dark themes,
            // black primary on light ones) so it stands out against the background.
            if (searchUiState.isLoading) {
                val progressColor = Color(
                    if (theme.isDark) theme.colors.white.primary else theme.colors.black.primary
                )
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        modifier = Modifier.wrapContentSize(),
                        color = progressColor
                    )
                }
            }

            // Results need both a non-null searchState and history mode off; while history is
            // showing, a set searchState is ignored.
            if (searchUiState.searchState != null && !searchUiState.showSearchHistory) {
                StorytellerSearchResults(
                    theme = theme,
                    searchUiState = searchUiState,
                    storiesDelegate = storiesDelegate,
                    storiesDataModel = storiesDataModel,
                    clipsDelegate = clipsDelegate,
                    clipsDataModel = clipsDataModel
                )
            }
        }
    }
}
