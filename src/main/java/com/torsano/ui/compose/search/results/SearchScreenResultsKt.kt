/*
 * Lays out search results as one LazyColumn, with a clips section above a stories section. Each
 * section is either a header plus spacers plus the shared list component, or a single no-results
 * message of ClipsCardHeight, chosen by the empty flags in SearchUiState. Sizes taken from the
 * theme and search constants are turned into pixels with the current density, then divided by
 * density back into dp for Spacers and padding. The row and grid states are remembered here and
 * handed to the child lists, and searchUiState.searchState is passed to both lists.
 */
package com.torsano.ui.compose.search.results

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.event.SearchUiState
import app.utils.toComposeFontFamily
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import com.torsano.R
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.lists.grid.StorytellerStoriesGrid
import com.torsano.ui.compose.components.lists.grid.rememberStorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerClipsRow
import com.torsano.ui.compose.components.lists.row.rememberStorytellerRowState
import com.torsano.ui.compose.search.ClipsCardHeight
import com.torsano.ui.compose.search.ItemSpacing
import com.torsano.ui.compose.search.SearchBarHeight
import com.torsano.ui.list.StorytellerListViewDelegate

// === file: SearchScreenResultsKt.kt ===

@Composable
internal fun StorytellerSearchResults(
    modifier: Modifier = Modifier,
    theme: UiTheme.Theme,
    searchUiState: SearchUiState,
    storiesDelegate: StorytellerListViewDelegate,
    storiesDataModel: StorytellerStoriesDataModel,
    clipsDelegate: StorytellerListViewDelegate,
    clipsDataModel: StorytellerClipsDataModel,
) {
    val colors = theme.colors
    // This colour is used only by the two no-results messages; the headers get their styling from
    // theme.lists.title.
    val textColor = if (!theme.isDark) {
        colors.black.primary
    } else {
        colors.white.primary
    }
    val text = theme.lists
    // The title font at regular weight is shared by the section headers and the no-results
    // messages.
    val font = text.title.font.toComposeFontFamily(StorytellerFontWeight.REGULAR)
    val lazyListState = rememberLazyListState()
    // j: the sticky-header mode, i: the list shown, d / q: stories / clips found nothing. This
    // version's SearchUiState has no sticky-header flag, so headers scroll with the list.
    val j = false
    val i = searchUiState.showResults
    val d = searchUiState.storiesEmpty
    val q = searchUiState.clipsEmpty
    val density = LocalDensity.current
    // The header line height in pixels is doubled, and the header padding later divides it by 2
    // and by density. For example, lineHeight 24 at density 2 gives 48px, doubled to 96px, which
    // comes back as 24dp of top padding. With j false the whole value is 0f.
    val doubleStickyHeaderPadding = (if (j) with(density) {
        text.title.lineHeight.dp.toPx()
    } else 0f) * 2
    // Every spacer divides this value back by density, so tileSpacing 8 always yields an 8dp
    // spacer on any screen.
    val rowPadding = with(density) { text.row.tileSpacing.dp.toPx() }
    // These two are 0f whenever j is false, so they only affect the sticky branch of the top clips
    // spacer.
    val itemSpacing = if (j) with(density) { ItemSpacing.toPx() } else 0f
    val clipsCardHeight = if (j) with(density) { ClipsCardHeight.toPx() } else 0f
    val searchBarCardHeight = with(density) { SearchBarHeight.toPx() }
    val clipsState = rememberStorytellerRowState()
    val storiesState = rememberStorytellerGridState()

    Box {
        // When i is false, alpha(0f) makes the column invisible but keeps it composed. Its items,
        // row state and grid state therefore stay alive while results are hidden.
        LazyColumn(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp)
                .then(if (!i) Modifier.alpha(0f) else Modifier),
            state = lazyListState
        ) {
            // If clips found nothing, the whole clips section is replaced by one message item, so
            // no header, spacers or row are emitted for clips.
            if (q) {
                item(key = "no_results_clips") {
                    NoResultsTextView(
                        modifier = Modifier.height(ClipsCardHeight),
                        text = stringResource(R.string.storyteller_search_no_results_clips),
                        textColor = textColor,
                        font = font
                    )
                }
            } else {
                item(key = "header_clips") {
                    // The opaque background keeps content that scrolls under the header from
                    // showing through. fillParentMaxWidth is applied only in the sticky mode.
                    Box(
                        modifier = Modifier
                            .background(colorResource(id = R.color.storyteller_backgroundPrimary))
                            .then(Modifier.padding(top = (doubleStickyHeaderPadding / 2 / LocalDensity.current.density).dp))
                            .then(if (j) Modifier.fillParentMaxWidth() else Modifier)
                    ) {
                        SearchSectionHeader(
                            title = stringResource(R.string.storyteller_title_clips),
                            theme = theme.lists.title,
                            fontFamily = font
                        )
                    }
                }

                // In the showResults branch the spacer is two search-bar heights. Pixels times 2,
                // divided by density, equals 2 × SearchBarHeight in dp on any screen.
                item(key = "clips_spacer_top") {
                    // If this is a sticky item, give it space based on fixed header height
                    // If extra header is animating, give space based on animated header height
                    Spacer(
                        Modifier.height(
                            if (j) {
                                ((doubleStickyHeaderPadding + itemSpacing + clipsCardHeight + 2 * searchBarCardHeight) / LocalDensity.current.density).dp
                            } else if (i) {
                                (2 * searchBarCardHeight / LocalDensity.current.density).dp
                            } else {
                                // While results are hidden the spacer collapses to zero.
                                0.dp
                            }
                        )
                    )
                }

                item(key = "clips") {
                    // clipToBounds stops the row from drawing outside its own list item.
                    StorytellerClipsRow(
                        modifier = Modifier.clipToBounds(),
                        state = clipsState,
                        dataModel = clipsDataModel,
                        delegate = clipsDelegate,
                        searchInput = searchUiState.searchState,
                    )
                }

                // Add space after list of clips for more seamless vertical scroll
                item(key = "clips_spacer_bottom") {
                    Spacer(Modifier.height((rowPadding / LocalDensity.current.density).dp))
                }
            }

            // When stories are empty their message is shown. When only clips are empty, a
            // rowPadding spacer separates the clips message from the stories header. When both are
            // empty, the two messages sit directly together.
            if (d) {
                item(key = "no_results_stories") {
                    NoResultsTextView(
                        modifier = Modifier.height(ClipsCardHeight),
                        text = stringResource(R.string.storyteller_search_no_results_stories),
                        textColor = textColor,
                        font = font,
                    )
                }
            } else if (q) {
                // Add space after clips-no-results for seamless vertical scroll
                item(key = "clips_no_results_spacer") {
                    Spacer(Modifier.height((rowPadding / LocalDensity.current.density).dp))
                }
            }

            // The stories header, spacers and grid appear only when stories returned results.
            if (!d) {
                item(key = "header_stories") {
                    Box(
                        modifier = Modifier
                            .background(colorResource(id = R.color.storyteller_backgroundPrimary))
                            .then(Modifier.padding(top = (doubleStickyHeaderPadding / 2 / LocalDensity.current.density).dp))
                            .then(if (j) Modifier.fillParentMaxWidth() else Modifier)
                    ) {
                        SearchSectionHeader(
                            title = stringResource(R.string.storyteller_title_stories),
                            theme = theme.lists.title,
                            fontFamily = font
                        )
                    }
                }

                item(key = "stories_spacer_top") {
                    Spacer(Modifier.height((rowPadding / LocalDensity.current.density).dp))
                }

                item(key = "stories") {
                    // showHeader is false because the header_stories item above already shows the
                    // section title.
                    StorytellerStoriesGrid(
                        modifier = Modifier.clipToBounds(),
                        gridState = storiesState,
                        dataModel = storiesDataModel,
                        showHeader = false,
                        delegate = storiesDelegate,
                        searchState = searchUiState.searchState,
                    )
                }

                // Add space after stories for seamless vertical scroll
                item(key = "stories_spacer_bottom") {
                    Spacer(Modifier.height((rowPadding / LocalDensity.current.density).dp))
                }
            }
        }
    }
}
