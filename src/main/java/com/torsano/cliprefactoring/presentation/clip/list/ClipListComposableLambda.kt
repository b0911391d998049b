/*
 * Wraps one call of renderClipScreen in a (Composer, Int) -> Unit object so the screen can be run
 * again with the same arguments. Every screen argument, the three change masks and the defaults
 * mask are captured at construction and never changed. invoke only forwards them together with the
 * composer it receives, so each invocation renders from the same captured inputs.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import branetra.renderClipScreen
import app.audio.ClipListParams
import clip2.BraneTraModel
import clip2.ClipKey
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import com.torsano.cliprefactoring.presentation.clip.navigation.NavigateToClipList
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.TabsAdapter
import com.torsano.cliprefactoring.presentation.clip.tabs.TabsLayout
import com.torsano.cliprefactoring.presentation.clip.tabs.TabsController
import meldedor.ClipViewState
import categorysettings.CategorySettingsRef

/**
 * Re-invokes the clip list screen with the captured arguments when its scope recomposes.
 */
internal class ClipListComposableLambda(
    private val screenTag: String,
    private val clipsSource: ClipKey,
    private val searchState: SearchInput,
    private val isCompact: Boolean,
    private val clipsData: BraneTraModel,
    private val theme: UiTheme.Theme,
    private val embeddedState: StorytellerEmbeddedClipsState,
    private val layoutConfig: ClipListParams,
    private val isEmbedded: Boolean,
    private val isSwipeEnabled: Boolean,
    private val isAutoplay: Boolean,
    private val openedReason: OpenedReason,
    private val analyticsTracker: CategorySettingsRef,
    private val pagingState: ClipViewState,

    private val navigator: NavigateToClipList,
    private val onClipClick: (String) -> Unit,
    private val tabsAdapter: TabsAdapter,
    private val tabsLayout: TabsLayout,
    private val tabsController: TabsController,
    private val navigationEvents: ClipListRefreshHandler,
    private val onDismiss: () -> Unit,
    private val pageIndex: Int,
    private val onPageChanged: (Int) -> Unit,
    private val onRetry: () -> Unit,
    private val isShowingAds: Boolean,
    private val onAdViewed: (String) -> Unit,
    private val onActionClick: (String) -> Unit,
    private val changed0: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    /**
     * The caller's changed argument is not forwarded. The masks passed on are always the ones
     * captured at construction, so calls with different changed values produce the same render
     * call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments follow renderClipScreen's parameter order, with the composer and the masks
        // last. Bit 0 of the first mask is set with or 1 before updateChangedFlags runs on it; the
        // second and third masks go through updateChangedFlags unmodified, and defaults is passed
        // as is. For example, changed0 = 4 becomes 5 before the update.
        renderClipScreen(
            screenTag,
            clipsSource,
            searchState,
            isCompact,
            clipsData,
            theme,
            embeddedState,
            layoutConfig,
            isEmbedded,
            isSwipeEnabled,
            isAutoplay,
            openedReason,
            analyticsTracker,
            pagingState,
            navigator,
            onClipClick,
            tabsAdapter,
            tabsLayout,
            tabsController,
            navigationEvents,
            onDismiss,
            pageIndex,
            onPageChanged,
            onRetry,
            isShowingAds,
            onAdViewed,
            onActionClick,
            composer,
            updateChangedFlags(changed0 or 1),
            updateChangedFlags(changed1),
            updateChangedFlags(changed2),
            defaults
        )
    }
}
