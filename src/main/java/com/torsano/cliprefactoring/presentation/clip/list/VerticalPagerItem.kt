/*
 * Renders one page of a vertical clip pager. It takes the clip at the page index, decides whether
 * that page is current, requests playback through a launched effect, and draws the clip screen in
 * a full-size box. Autoplay is gated by both the current-page check and the shared shouldPlay
 * flag. When there is no embedded clips state, that flag is fixed at true. Callbacks coming out of
 * the clip screen are adapted to the constructor's category, follow and action callbacks, each
 * bound to this page's clip.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.clip.screen.ClipListState
import app.clip.state.clipScreen as ClipPageContent
import categories.CategorySettings
import clip2.BraneTraModel
import clip2.ClipModel
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.flow.MutableStateFlow
import meldedor.FollowableCategoriesLimitsHolder

class VerticalPagerItem(
    private val pagerState: PagerState,
    private val enabled: Boolean,
    private val clipsState: StorytellerEmbeddedClipsState?,
    private val clipsData: BraneTraModel,
    private val onShouldPlay: (ClipModel) -> Unit,
    private val uiState: ClipListState,
    private val actions: CategorySettings,
    private val onItemClick: (ClipModel) -> Unit,
    private val onCategoryChange: (String, String) -> Unit,
    private val onClipAction: (String) -> Unit,
    private val searchState: SearchInput?,
    private val onFollowCategory: (String) -> Unit,
    private val onOpenFollowableCategory: (String) -> Unit,
    private val onCategorySelected: (String, String) -> Unit
) : @Composable (PagerScope, Int) -> Unit {

    @Composable
    override fun invoke(pagerScope: PagerScope, page: Int) {
        // A page counts as current only when the pager sits on it and the item is enabled; for
        // example, page 3 with currentPage 3 but enabled false is not current.
        val isCurrent = pagerState.currentPage == page && enabled
        // Without an embedded clips state, a flow that holds true is used, so playback then
        // depends on isCurrent alone.
        val shouldPlayState = (clipsState?.shouldPlayState ?: MutableStateFlow(true)).collectAsStateWithLifecycle()
        // Indexing throws if page is outside the clip list, so the pager's page count must not
        // exceed clipsData.clips.size.
        val clip = clipsData.clips[page]
        val clipId = clip.id

        // The effect restarts whenever the clip id, the current status or the shouldPlay value
        // changes. As a result, onShouldPlay fires again each time this page becomes current while
        // playback is allowed.
        LaunchedEffect(clipId, isCurrent, shouldPlayState.value) {
            ShouldPlayEffect(
                enabled = isCurrent,
                onPlay = onShouldPlay,
                clip = clip,
                shouldPlayState = shouldPlayState
            ).execute(this)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // Keying by clip id resets the clip screen's remembered state when a different clip
            // lands on the same page index.
            key(clip.id) {
                // The page is the clip screen (page.ClipPageContent = app.clip.state.clipScreen).
                val settingsTheme = clipsData.theme ?: uiState.settingsTheme
                // Arguments are positional and must follow clipScreen's parameter order. The third
                // passes isCurrent combined with shouldPlay, the fourth passes isCurrent alone,
                // and settingsTheme prefers the feed theme over the UI state's. A category without
                // an externalId is forwarded as an empty id. A link callback sends the url first
                // and the linked clip id second. The follow and open callbacks do nothing when the
                // clip has no category id.
                ClipPageContent(
                    clip,
                    uiState.clipKey,
                    isCurrent && shouldPlayState.value,
                    isCurrent,
                    uiState.theme,
                    settingsTheme,
                    clipsState,
                    FollowableCategoriesLimitsHolder(actions.categoriesStatuses, settingsTheme?.behavior?.followableCategoryLimits),
                    null,
                    { category -> CategorySelectHandler(onCategorySelected, clip)(category.externalId.orEmpty()) },
                    onItemClick,
                    { clip.clipCategory?.externalId?.let(onOpenFollowableCategory) },
                    { onClipAction("primary") },
                    { linkedClip, url -> onCategoryChange(url, linkedClip.id) },
                    { followedClip -> followedClip.clipCategory?.externalId?.let(onFollowCategory) },
                    searchState,
                    page,
                    null,
                    null,
                )
            }
        }
    }
}
