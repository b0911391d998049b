/*
 * Composable content lambda that collects the clip tabs screen's state and callbacks and hands
 * them all to clipPagerScreen in one positional call. Each run reads the current ClipTabsState
 * from pagerOptions and the swipe flag. It then wraps the view model, scope, activity, context and
 * mutable states into handler objects, and remembers a single lambda that writes Bounds into
 * loadingState. Finally it packs firstIndex and secondIndex into three change-flag words passed
 * after the composer. Reading pagerOptions.value during composition ties recomposition of this
 * lambda to changes of that state.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import meldedor.ClipViewState
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler
import com.torsano.cliprefactoring.presentation.clip.navigation.NavigateToClipList
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import app.audio.ClipListParams
import geometry.Bounds
import kotlin.jvm.internal.Lambda
import clip2.ClipKey
import app.services.StorytellerCoroutineScope
import ui.swipe.SwipeState
import app.clip.viewmodel2.ClipTabsState
import app.clip.viewmodel2.ClipViewModel
import viewmodel.clipPagerScreen

internal class ClipsTabContent(
    val swipeState: SwipeState,
    val pagerState: androidx.compose.foundation.pager.b_2,
    val searchTerm: String,
    val layoutModifier: ClipKey,
    val searchState: SearchInput,
    val embeddedClipsState: StorytellerEmbeddedClipsState,
    val isFirstLoad: Boolean,
    val showHeader: Boolean,
    val isInteractive: Boolean,
    val openedReason: OpenedReason,
    val uiState: ClipViewState,
    val viewModelState: ClipListParams,
    val navigationState: NavigateToClipList,
    val navigator: ClipListRefreshHandler,
    val onPageChanged: Function1<Any?, Unit>,
    val onRetry: Function0<Unit>,
    val loadingState: MutableState<Bounds>,
    val firstIndex: Int,
    val secondIndex: Int,
    val pagerOptions: MutableState<ClipTabsState>,
    val clipsActions: ClipViewModel,
    val coroutineScope: StorytellerCoroutineScope,
    val activity: Activity,
    val onClose: Function1<Any?, Unit>,
    val onAction: Function2<Any?, Any?, Unit>,
    val context: Context
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The unchecked cast is for the remembered value, which the composer returns untyped. The
     * Boolean cast of isSwipeActive.value throws if that value is anything else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, intValue: Int) {
        // Compose's standard skip check: if the change bits show no changed input and the composer
        // allows skipping, the whole group is skipped and clipPagerScreen is not called again.
        if ((intValue and 0x000000b) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // pagerOptions.value is read twice, once whole and once for followCategoryStatusModel.
        // Both reads happen in the same composition pass.
        val uiValue = pagerOptions.value
        val isSwipeActive = swipeState.isSwipeActive.value as Boolean
        val followCategoryState = pagerOptions.value.followCategoryStatusModel
        // These handler objects are built with plain constructor calls on every run, not
        // remembered, so clipPagerScreen receives new instances on each recomposition.
        val forYouConfig = BracketPathWidgetData(clipsActions)
        val clipTracker = ClipActionHandler(coroutineScope, swipeState, pagerOptions, clipsActions, activity)
        val pageChangeHandler = TeldaTorRepository(clipsActions, onClose, swipeState, onAction, pagerOptions)
        val onPageSelectionHandler = BottomSheetState(layoutModifier, uiState, context, pagerOptions)
        val topicsConfig = LiveMatchTakeOverNamWidget(clipsActions, activity)
        val adsHandler = CalendarDay(clipsActions)
        val categoryChangeHandler = ClipsStateUpdater(clipsActions)
        // The Bounds lambda is created only on first composition, when the slot holds
        // Composer.Empty, or when a different loadingState object is passed. Otherwise the same
        // instance is reused, so its identity stays stable across recompositions.
        val loadingStateChanged = composer.changed(loadingState)
        var loadingStateHandler = composer.rememberedValue()
        if (loadingStateChanged || loadingStateHandler === Composer.Empty) {
            loadingStateHandler = { bounds: Bounds -> loadingState.value = bounds }
            composer.updateRememberedValue(loadingStateHandler)
        }
        // Shifts place the index bits into 3-bit fields of the packed flag words. Example:
        // firstIndex 1, secondIndex 0 gives 8 here, and the first word becomes 0x1008. The second
        // word is 0x240 and the third is 0. The 0x1000 and 0x240 bits are set whatever the indices
        // are.
        val firstShifted = firstIndex shl 3
        val firstShiftedFurther = firstIndex shl 6
        val secondShifted = secondIndex shl 12

        // Positional call with the Compose change flags
        clipPagerScreen(
            pagerState,
            searchTerm,
            layoutModifier,
            uiValue,
            isSwipeActive,
            searchState,
            embeddedClipsState,
            isFirstLoad,
            showHeader,
            isInteractive,
            openedReason,
            followCategoryState,
            uiState,
            viewModelState,
            navigationState,
            navigator,
            forYouConfig,
            clipTracker,
            pageChangeHandler,
            onPageSelectionHandler,
            topicsConfig,
            onPageChanged,
            onRetry,
            adsHandler,
            categoryChangeHandler,
            loadingStateHandler as (Bounds) -> Unit,
            composer,
            (firstShifted and 0x380) or ((firstShifted and 0x70) or 0x1000) or ((firstIndex shl 9) and 0x70000) or ((secondIndex shl 9) and 0x380000) or ((firstIndex shl 12) and 0x1c00000) or (firstShiftedFurther and 0xe000000) or (firstShiftedFurther and 0x70000000),
            ((firstIndex shr 18) and 0x1c00) or (((firstIndex shr 15) and 0xe) or 0x240) or (secondShifted and 0xe000) or (secondShifted and 0x70000),
            ((secondIndex shr 9) and 0x70) or ((secondIndex shr 15) and 0x380)
        )
    }

}
