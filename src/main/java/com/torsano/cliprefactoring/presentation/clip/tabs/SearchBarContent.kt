/*
 * Composable that passes its modifier, search-toggle setter, clips state, optional search input,
 * tab state and focus item by name to bottomActionBar and returns that call's result.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.clip.viewmodel2.ClipTabsState
import app.clip.viewmodel2.bottomActionBar
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import ui.focus.ComposeFocusItem

/**
 * onSearch may be null and is handed on as it is, without a default.
 */
@Composable
internal fun SearchBarContent(
    modifier: Modifier,
    onSearchToggle: BooleanValueSetter,
    clipsState: StorytellerEmbeddedClipsState,
    onSearch: SearchInput?,
    controller: ClipTabsState,
    tabGroup: ComposeFocusItem,
) = bottomActionBar(
    modifier = modifier,
    onSearchToggle = onSearchToggle,
    clipsState = clipsState,
    onSearch = onSearch,
    controller = controller,
    tabGroup = tabGroup,
)
