package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import category.CategorySettings
import meldedor.ClipViewState
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler
import com.torsano.cliprefactoring.presentation.clip.navigation.NavigateToClipList
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import app.audio.ClipListParams
import functions.ComposableFunction4
import kotlin.jvm.internal.Lambda
import clip2.ClipKey
import clip2.ClipState
import layout.DefaultClipState
import layout.SecondaryClipState
import screen.renderClipScreen
import app.services.StorytellerCoroutineScope
import app.pager.ClosedSheetState
import app.clip.viewmodel2.ClipTabsState

/**
 * Pager page content: index 0 renders the main clip screen, index 1 a secondary layout, and any
 * other index an empty group. The flag fields are Compose change bits forwarded to
 * renderClipScreen.
 */
internal class ClipsPagerPageContent(
    val layoutModifier: ClipKey,
    val pagerState: PagerState,
    val openedReason: OpenedReason,
    val uiData: ClipTabsState,
    val isFirstLoad: Boolean,
    val searchQuery: String,
    val searchState: SearchInput,
    val embeddedClipsState: StorytellerEmbeddedClipsState,
    val clipsViewModelState: ClipListParams,
    val isLoading: Boolean,
    val showHeader: Boolean,
    val isInteractive: Boolean,
    val clipsActions: CategorySettings,
    val navigationActions: ClipViewState,
    val routeState: NavigateToClipList,
    val pageIndexState: androidx.compose.runtime.U_2,
    val scrollHandler: ClipActionHandler,
    val tabCallbacks: TeldaTorRepository,
    val tabActions: LiveMatchTakeOverNamWidget,
    val navigator: ClipListRefreshHandler,
    val pageCountState: androidx.compose.runtime.V_2,
    val onRetry: Function0<Unit>,
    val callbacks: ClipsStateUpdater,
    val onItemSelected: Function1<Any?, Unit>,
    val changedFlags: Int,
    val sameFlags: Int,
    val extraFlags: Int,
    val selectedPageState: androidx.compose.runtime.V_2,
    val openedReasonState: MutableState<OpenedReason>,
    val loadingState: MutableState<Boolean>,
    val coroutineScope: StorytellerCoroutineScope
) : ComposableFunction4<PagerScope, Int, Composer, Int, Unit>, Lambda<Unit>(4) {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(pagerIndex: PagerScope, index: Int, composer: Composer, changed: Int) {
        val pageIndex = index
        if (pageIndex != 0) {
            if (pageIndex != 1) {
                // An empty group with its own key keeps the group structure consistent for indexes
                // beyond 1.
                composer.startReplaceableGroup(-1576697104)
                composer.endReplaceableGroup()
                return
            }

            // Each branch uses a distinct group key, so slots are never reused across page types.
            composer.startReplaceableGroup(-1576698668)
            val pageLayout = layoutModifier.copy(type = SecondaryClipState)
            // Page 1 shows search only when pagerState.e() returns 1, this is not the first load,
            // and the bottom sheet is closed.
            val showSearch = pagerState.e() == 1 && !isFirstLoad && uiData.bottomSheetState is ClosedSheetState
            val selectedPage = selectedPageState.o()
            val theme = uiData.theme
            val openedReasonValue = openedReasonState.value
            val loadingFromCache = loadingState.value
            // The handler is recreated only when pageIndexState changes; otherwise its identity
            // stays stable across recompositions.
            val pageIndexChanged = composer.changed(pageIndexState)
            var pageIndexHandler = composer.rememberedValue()
            if (pageIndexChanged || pageIndexHandler === Composer.Empty) {
                pageIndexHandler = SecondPageIndexHandler(pageIndexState)
                composer.updateRememberedValue(pageIndexHandler)
            }
            // Not remembered: a new instance is created on every recomposition of this page.
            val itemClickHandler = PagerItemClickHandler(coroutineScope, navigationActions, pagerState, embeddedClipsState)
            val selectedPageChanged = composer.changed(selectedPageState)
            var pageSelectionHandler = composer.rememberedValue()
            if (selectedPageChanged || pageSelectionHandler === Composer.Empty) {
                pageSelectionHandler = PageSelectionHandler(selectedPageState)
                composer.updateRememberedValue(pageSelectionHandler)
            }

            // Positional call with the Compose change flags and default mask
            renderClipScreen(
                "",
                pageLayout,
                null,
                showSearch,
                null,
                theme,
                embeddedClipsState,
                clipsViewModelState,
                false,
                showHeader,
                false,
                openedReasonValue,
                clipsActions,
                navigationActions,
                routeState,
                pageIndexHandler as Function1<Any?, Unit>,
                scrollHandler,
                tabCallbacks,
                tabActions,
                navigator,
                itemClickHandler,
                selectedPage,
                pageSelectionHandler as Function1<Any?, Unit>,
                null,
                loadingFromCache,
                callbacks,
                onItemSelected,
                composer,
                0x6006186 or (changedFlags and 0x380000) or ((sameFlags shl 12) and 0x1c00000) or ((changedFlags shl 3) and 0x70000000),
                ((sameFlags shr 3) and 0xe000) or 0x1206 or (0x380000 and sameFlags) or (0x1c00000 and sameFlags) or (0xe000000 and sameFlags) or (0x70000000 and sameFlags),
                (extraFlags shl 12) and 0x3f0000,
                8388608
            )
            // Page 1 passes an empty query, a null search state and feed model, and false where
            // page 0 passes isLoading and isInteractive.
            composer.endReplaceableGroup()
            // Returning here keeps the page 0 group from also being started.
            return
        }

        composer.startReplaceableGroup(-1576700155)
        // The layout type switches on pagerState.g() == 1, unlike page 1, which always uses
        // SecondaryClipState.
        val pageLayout = layoutModifier.copy(type = if (pagerState.g() == 1) ClipState else DefaultClipState)
        // Deeplink opens get no feed model.
        val searchInput = if (openedReason.isDeeplink()) null else uiData.braneTraModel
        val showSearch = pagerState.e() == 0 && !isFirstLoad && uiData.bottomSheetState is ClosedSheetState
        val pageCount = pageCountState.o()
        val theme = uiData.theme
        val openedReasonValue = openedReasonState.value
        val pageIndexChanged = composer.changed(pageIndexState)
        var pageIndexHandler = composer.rememberedValue()
        if (pageIndexChanged || pageIndexHandler === Composer.Empty) {
            pageIndexHandler = PageIndexHandler(pageIndexState)
            composer.updateRememberedValue(pageIndexHandler)
        }
        // Remembered slots are read in a fixed order; adding or reordering remember steps shifts
        // which value each read returns.
        val pageCountChanged = composer.changed(pageCountState)
        var pageCountHandler = composer.rememberedValue()
        if (pageCountChanged || pageCountHandler === Composer.Empty) {
            pageCountHandler = PageCountHandler(pageCountState)
            composer.updateRememberedValue(pageCountHandler)
        }
        // Shifted views of changedFlags feed fields at other positions. For example, changedFlags
        // = 0x380 gives (0x380 shr 6) and 0xe = 0xe, moving bits 7-9 to bits 1-3.
        val changedShiftedRight = changedFlags shr 6
        val changedShiftedLeft = changedFlags shl 3
        val extraShifted = extraFlags shl 12

        // Positional call with the Compose change flags and default mask
        renderClipScreen(
            searchQuery,
            pageLayout,
            searchState,
            showSearch,
            searchInput,
            theme,
            embeddedClipsState,
            clipsViewModelState,
            isLoading,
            showHeader,
            isInteractive,
            openedReasonValue,
            clipsActions,
            navigationActions,
            routeState,
            pageIndexHandler as Function1<Any?, Unit>,
            scrollHandler,
            tabCallbacks,
            tabActions,
            navigator,
            null,
            pageCount,
            pageCountHandler as Function1<Any?, Unit>,
            onRetry,
            false,
            callbacks,
            onItemSelected,
            composer,
            (changedShiftedRight and 0x380) or ((changedShiftedRight and 0xe) or 0x8000) or (changedFlags and 0x380000) or ((sameFlags shl 12) and 0x1c00000) or (changedShiftedLeft and 0xe000000) or (changedShiftedLeft and 0x70000000),
            ((changedFlags shr 27) and 0xe) or 0x1200 or ((sameFlags shr 3) and 0xe000) or (sameFlags and 0x380000) or (0x1c00000 and sameFlags) or (0xe000000 and sameFlags) or (0x70000000 and sameFlags),
            ((extraFlags shl 9) and 0x1c00) or (0x70000 and extraShifted) or (extraShifted and 0x380000),
            android.R.raw.loaderror
        )
        // Must pair with the startReplaceableGroup above on this path.
        composer.endReplaceableGroup()
    }

}
