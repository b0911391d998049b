package com.torsano.ui.compose.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.g
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.b_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.p_2
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.search.results.SearchErrorContent
import com.torsano.ui.compose.search.results.SearchNoResultsView
import com.torsano.ui.compose.search.results.StorytellerSearchResults
import com.torsano.ui.compose.search.suggestion.SuggestionsList
import com.torsano.ui.list.StorytellerListViewDelegate
import searchui.BackgroundClickEvent
import app.event.SearchUiState
import app.event.UiEvent
import app.search.SearchViewModel

val SearchBarHeight = 48f

val ClipsCardHeight = 226f

val ItemSpacing = 16f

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
    // Zero insets on every side keep the Scaffold from padding content for system bars, so
    // paddingValues carry only the top bar's space.
    val bottomSheetPadding = 0.dp

    // Dark themes get a black container, light themes a white one.
    val containerColor = (if (theme.isDark) {
        theme.colors.black.primary
    } else {
        theme.colors.white.primary
    })

    // Remembered so the same interaction source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Background taps have no indication, so tapping empty space shows no ripple but still sends
    // BackgroundClickEvent.
    Scaffold(
        topBar = {
            SearchTopBar(
                modifier = Modifier,
                theme = theme,
                searchViewModel = searchViewModel,
                searchUiState = searchUiState,
                onEvent = searchEventCallback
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
                this[p_2.m] = Unit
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
            verticalArrangement = g.c,
            horizontalAlignment = b_2.q,
        ) {
            // These checks are independent, not exclusive, so the error, no-results, history,
            // loading and results views can stack in the Column when several flags hold at once.
            if (searchUiState.isError) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = b_2.h) {
                    SearchErrorContent(theme = theme)
                }
            }

            // The no-results view is shown only while in history mode.
            val noResultsOnShowHistory = searchUiState.hasNoResults && searchUiState.isHistoryMode
            if (noResultsOnShowHistory) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = b_2.h) {
                    SearchNoResultsView(theme = theme)
                }
            }

            // An empty history shows no suggestions list.
            val showHistory = searchUiState.isHistoryMode && !searchUiState.isHistoryEmpty
            if (showHistory) {
                SuggestionsList(searchUiState, theme, searchEventCallback)
            }

            if (searchUiState.isLoading) {
                // The spinner uses the inverse of the container color so it contrasts with the
                // background.
                val progressColor = Color(
                    if (theme.isDark) theme.colors.white.primary else theme.colors.black.primary
                )
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = b_2.h) {
                    CircularProgressIndicator(
                        modifier = Modifier.wrapContentSize(),
                        color = progressColor
                    )
                }
            }

            // History mode hides results even when they are present.
            if (searchUiState.results != null && !searchUiState.isHistoryMode) {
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
