/*
 * Holds every input of a clip list screen and, when composed, passes all of them unchanged to
 * clipviewmodel.clipScreen. The Compose caller can build one object and invoke it instead of
 * repeating the long argument list.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.Composable
import meldedor.ClipViewState
import app.audio.ClipListParams
import com.torsano.cliprefactoring.presentation.clip.navigation.NavigateToClipList
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler
import clip2.ClipKey
import com.torsano.ui.search.SearchInput
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

internal class ClipsTabScreenContent(
   private val tabId: String,
   private val category: ClipKey,
   private val searchState: SearchInput,
   private val isCompact: Boolean,
   private val theme: UiTheme.Theme,
   private val openedReason: OpenedReason?,
   private val showHeader: Boolean,
   private val showFooter: Boolean,
   private val uiState: ClipViewState,
   private val embeddedConfig: ClipListParams?,
   private val navigationState: NavigateToClipList?,
   private val navigationCallbacks: ClipListRefreshHandler?,
   private val onClipClick: (ClipInfo) -> Unit,
   private val embeddedClipsState: StorytellerEmbeddedClipsState,
   private val onCategoryClick: (Clip) -> Unit,
   private val onSearch: (SearchInput, Boolean) -> Unit,
   private val onPageChange: (Int) -> Unit,
   private val onBack: () -> Unit,
) {

   @Composable
   operator fun invoke() {
      // The arguments are passed by name, and three are renamed on the way: searchState becomes
      // searchQuery, uiState becomes clipViewState and embeddedConfig becomes params. The nullable
      // openedReason, embeddedConfig, navigationState and navigationCallbacks are passed as they
      // are, including null.
      clipviewmodel.clipScreen(
         tabId = tabId,
         category = category,
         searchQuery = searchState,
         isCompact = isCompact,
         theme = theme,
         openedReason = openedReason,
         showHeader = showHeader,
         showFooter = showFooter,
         clipViewState = uiState,
         params = embeddedConfig,
         navigationState = navigationState,
         navigationCallbacks = navigationCallbacks,
         onClipClick = onClipClick,
         embeddedClipsState = embeddedClipsState,
         onCategoryClick = onCategoryClick,
         onSearch = onSearch,
         onPageChange = onPageChange,
         onBack = onBack
      )
   }
}
