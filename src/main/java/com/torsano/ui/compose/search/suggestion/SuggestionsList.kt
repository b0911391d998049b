/*
 * Lists the suggestions from the search UI state in a lazy column and draws each one with
 * SearchSuggestionItem. Each item also gets the state's query text, so its matching part is
 * highlighted. Every item keeps its own focus flag, which a focus-change listener updates and
 * which is passed to conditional together with a 2dp rectangular border.
 */
package com.torsano.ui.compose.search.suggestion

import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.util.conditional
import app.event.UiEvent as SearchEvent
import app.event.SearchUiState

@Composable
internal fun SuggestionsList(searchUiState: SearchUiState, theme: UiTheme.Theme, searchEventCallback: (SearchEvent) -> Unit) {
    LazyColumn {
        // No key is given, so remembered per-item state such as hasFocus is tied to the item's
        // position in the list, not to the suggestion string.
        items(searchUiState.suggestions) { suggestion ->
            var hasFocus by remember { mutableStateOf(false) }

            // animateItem animates items as they appear, disappear or move when the suggestion
            // list changes.
            SearchSuggestionItem(
                modifier = Modifier.animateItem()
                    .onFocusChanged { focusState -> hasFocus = focusState.isFocused }
                    // Outline the suggestion while it has focus
                    .conditional(hasFocus) {
                        // The border color follows the same dark/light rule used for the item's
                        // text and icons.
                        border(
                            width = 2.dp,
                            color = Color(if (theme.isDark) theme.colors.primary else theme.colors.black.primary),
                            shape = RectangleShape
                        )
                    },
                theme = theme,
                suggestion = suggestion,
                searchEventCallback = searchEventCallback,
                searchText = searchUiState.queryText
            )
        }
    }
}
