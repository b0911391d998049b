package app.clip.viewmodel2

import De.x
import ag.q_2
import android.app.Activity
import android.content.Context
import androidx.compose.animation.core.v_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.pager.o_2
import androidx.compose.material3.Z_2
import androidx.compose.material3.a0_2
import androidx.compose.runtime.C0_2
import androidx.compose.runtime.P_2
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.Y_2
import androidx.compose.runtime.h_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.u_2
import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.r
import androidx.lifecycle.Lifecycle
import adsource.NativeAdSource
import bottomsheet.BottomSheetHost
import categoryclips.CategoryClips
import clipanalytics.CategoryAnalyticsHolder
import clipanalytics.ClipAnalyticsHolder
import clipdata.ClipHeader
import clipdata.ClipItem
import clip2.ClipKey
import meldedor.MeldeDor
import app.audio.ClipListParams as ClipStateHolder
import com.torsano.cliprefactoring.presentation.clip.navigation.BackPressedCallback
import com.torsano.cliprefactoring.presentation.clip.navigation.CategoryNavigateCallback
import com.torsano.cliprefactoring.presentation.clip.tabs.ActionBarState
import com.torsano.cliprefactoring.presentation.clip.tabs.ActionButtonClick
import com.torsano.cliprefactoring.presentation.clip.tabs.ActionButtonPlacement
import com.torsano.cliprefactoring.presentation.clip.tabs.BottomSheetShownHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.CategoryClipCallback
import com.torsano.cliprefactoring.presentation.clip.tabs.CategoryScreenContent
import com.torsano.cliprefactoring.presentation.clip.tabs.CategorySwipeCallback
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipClickCallback
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipContentCallback
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPageContent
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPagerScreenContent
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipScreenContent
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipViewModelParameters
import com.torsano.cliprefactoring.presentation.clip.tabs.CloseClipCallback
import com.torsano.cliprefactoring.presentation.clip.tabs.CustomScreenSwipeCallback
import com.torsano.cliprefactoring.presentation.clip.tabs.ExpandedChangeHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.FirstTabClickHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.FirstTabSelection
import com.torsano.cliprefactoring.presentation.clip.tabs.ItemClickCallback
import com.torsano.cliprefactoring.presentation.clip.tabs.MediaLoadingCallback
import com.torsano.cliprefactoring.presentation.clip.tabs.PageChangeEffect
import com.torsano.cliprefactoring.presentation.clip.tabs.PauseHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.PlaybackSettingEffect
import com.torsano.cliprefactoring.presentation.clip.tabs.ResumeHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.SavedIntStateInitializer
import com.torsano.cliprefactoring.presentation.clip.tabs.SearchCallback
import com.torsano.cliprefactoring.presentation.clip.tabs.SecondTabClickHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.SecondTabSelection
import com.torsano.cliprefactoring.presentation.clip.tabs.SecondarySavedIntStateInitializer
import com.torsano.cliprefactoring.presentation.clip.tabs.SwipeCompletionHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.SwipeEnabledCalculation
import com.torsano.cliprefactoring.presentation.clip.tabs.SwipeExpandedEffect
import com.torsano.cliprefactoring.presentation.clip.tabs.SwipeStateSyncEffect
import com.torsano.cliprefactoring.presentation.clip.tabs.TabActionCallback
import com.torsano.cliprefactoring.presentation.clip.tabs.TabActionsRegistration
import com.torsano.cliprefactoring.presentation.clip.tabs.TabIndicatorContent
import com.torsano.cliprefactoring.presentation.clip.tabs.TabIndicatorOffset
import com.torsano.cliprefactoring.presentation.clip.tabs.TabSelectedCallback
import com.torsano.cliprefactoring.presentation.clip.tabs.TabsContent
import com.torsano.cliprefactoring.presentation.clip.tabs.TextInputFieldContent
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.remote.dtos.MediaType
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.compose.embedded.StorytellerFollowableCategoryCustomScreen
import com.torsano.ui.list.StorytellerDelegate
import com.torsano.ui.search.SearchUiState
import com.torsano.ui.util.followablelayout.FollowableOffset
import com.torsano.ui.util.followablelayout.FollowableScreenState
import followable.FollowableLayout
import kotlin.collections.y
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlin.math.min
import screenwrapper.ScreenWrapper
import swipe.FollowableSwipeState
import tabactions.LocalTabActionRegistry
import tabactions.TabAction
import tabactions.TabActionRegistry

/**
 * Shortens [text] so that it fits into [width], keeping its start and its last five
 * characters around an ellipsis.
 */
fun ellipsizeToWidth(text: String, density: Z.b_2, width: Float): String {
    var value = text
    var output = value
    // Texts of 8 characters or fewer are returned unchanged without measuring.
    if (value.length > 8) {
        // Rough width of one character at 16sp
        val charWidth = (density.N(y.p(16)) * 0.6f)
        // Worked example: if m0(width) is 200 and charWidth is 10, this gives 200 / 10 - 1 = 19. A
        // zero or negative width gives a value below 8, which the next line raises to 8.
        val calculatedMaxChars = (density.m0(width) / charWidth).toInt() - 1
        val maxChars = max(8, calculatedMaxChars)

        // The output length always equals maxChars: (maxChars - 6) leading characters, one
        // ellipsis, and five trailing ones. With maxChars 19, a 30-character text becomes 13 + 1 +
        // 5 = 19 characters. At the floor of 8 only two leading characters survive.
        if (output.length > maxChars) {
            val start = output.take(maxChars - 6)
            val endNum = 5
            val end = output.substring(output.length - min(endNum, output.length))
            output = "$start…$end"
        }
    }
    return output
}

fun drawTabIndicator(
    color: Long,
    topPadding: Float,
    bottomPadding: Float,
    items: List<a0_2>,
    pagerState: o_2,
    composer: i_2,
    changedFlags: Int
) {
    val composerImpl = composer as m_2
    composerImpl.S(-1947021980)
    val size = 28f
    // Centers the indicator under the selected tab, shifted towards the tab's text when its width is known
    val normalPosition: Float = when (pagerState.e()) {
        0 -> when {
            Z.e_2.a(topPadding, 0f) -> items[0].b / 2f + items[0].a - size / 2f
            else -> items[0].b + items[0].a - topPadding / 2f - size / 2f - 16
        }

        // Page 1 mirrors page 0. With a non-zero bottomPadding, the indicator is centered on a
        // bottomPadding-wide span that starts 16 after the tab's left edge. Any other page yields
        // 0f.
        1 -> when {
            Z.e_2.a(bottomPadding, 0f) -> items[1].b / 2f + items[1].a - size / 2f
            else -> 16 + (bottomPadding / 2f + items[1].a - size / 2f)
        }

        else -> 0f
    }

    val indicatorOffset = androidx.compose.animation.core.c_2.a(
        normalPosition,
        androidx.compose.animation.core.b_2.s(250, 0, v_2.a, 2),
        composerImpl
    )

    val modifier = V_2.n(V_2.c(androidx.compose.ui.m_2.d, 1.0f), androidx.compose.ui.b_2.j, 2)
    val offsetChanged = composerImpl.f(indicatorOffset)
    var offsetCallback = composerImpl.G()
    if (offsetChanged || offsetCallback == h_2.a) {
        offsetCallback = TabIndicatorOffset(indicatorOffset)
        composerImpl.a0(offsetCallback)
    }
    k.a(
        androidx.compose.foundation.d_2.e(
            V_2.d(
                androidx.compose.foundation.layout.b_2.t(
                    V_2.k(androidx.compose.foundation.layout.b_2.m(modifier, offsetCallback as TabIndicatorOffset), size),
                    0f, 0f, 0f, 6f, 7
                ),
                2f
            ),
            color,
            w.f_2.b(4)
        ),
        composerImpl,
        0
    )
    // On a rerun the same arguments come back with bit 0 of changedFlags set. Every function here
    // follows this pattern.
    composerImpl.r()?.d = { restartComposer, _ ->
        drawTabIndicator(color, topPadding, bottomPadding, items, pagerState, restartComposer, changedFlags or 1)
    }
}

fun categoryContent(
    swipeState: FollowableSwipeState,
    category: StorytellerCategory,
    clipKey: ClipItem,
    clipViewState: CategoryAnalyticsHolder,
    theme: UiTheme.Theme,
    map: HashMap<StorytellerCategory, ClipUiState>,
    onClip: (StorytellerCategory) -> Unit,
    onClipFromCategory: (StorytellerCategory) -> Unit,
    onClose: (StorytellerCategory) -> Unit,
    onRetry: () -> Unit,
    composer: i_2,
    changedFlags: Int
) {
    val composerImpl = composer as m_2
    composerImpl.S(-1407555242)
    val rememberedScope = composerImpl.G()
    val scope = ((if (rememberedScope == h_2.a) B9.a_2.b(androidx.compose.runtime.c_2.D(EmptyCoroutineContext, composerImpl), composerImpl) else rememberedScope) as u_2).d
    val modifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.ui.m_2.d, FollowableOffset(swipeState))
    val swipeCallback = CategorySwipeCallback(scope, swipeState)
    val clipClick = ClipClickCallback(clipKey, onClip)
    val categoryClick = CategoryClipCallback(clipKey, onClipFromCategory)
    val shifted = changedFlags shr 3
    // The flag words follow the same 3-bit-per-parameter layout, remapped to CategoryClips'
    // argument order. (shifted and 0xe) moves category from bits 4-6 to bits 1-3. (shifted and
    // 0x1c00) moves theme from bits 13-15 to bits 10-12. (changedFlags shl 3) and 0x70000000 moves
    // onClose from bits 25-27 to bits 28-30. (changedFlags shr 27) and 0xe puts onRetry's bits
    // 28-30 into bits 1-3 of the second word. Reordering parameters on either side breaks this
    // mapping.
    CategoryClips(
        category, modifier, clipViewState, theme, swipeState, map, swipeCallback, clipClick, categoryClick, onClose, onRetry,
        composerImpl,
        (shifted and 0x1c00) or ((shifted and 0xe) or 0x48200) or ((changedFlags shl 3) and 0x70000000),
        (changedFlags shr 27) and 0xe
    )
    composerImpl.r()?.d = { restartComposer, _ ->
        categoryContent(
            swipeState, category, clipKey, clipViewState, theme, map, onClip, onClipFromCategory, onClose, onRetry,
            restartComposer, changedFlags or 1
        )
    }
}

fun clipThumbnailOrTitle(scope: n_2, title: String?, braneTra: ClipHeader, composer: i_2, changedFlags: Int) {
    val composerImpl = composer as m_2
    composerImpl.S(239472448)
    val imageUrlLength = braneTra.imageUrl.length
    val alignment = androidx.compose.ui.b_2.h
    val modifier = androidx.compose.ui.m_2.d
    // The image is used only when imageUrl is non-empty and title is null. The text branch always
    // shows braneTra.title; title only selects the branch and is never displayed. clipPagerLayout
    // passes collectionId as title, so any collection id forces the text branch.
    if (imageUrlLength > 0 && title == null) {
        composerImpl.R(833755053)
        val imageModifier = scope.a(V_2.c(modifier, 1.0f), alignment)
        coil.compose.b_2.c(braneTra.imageUrl, null, imageModifier, null, null, composerImpl, 48, 4088)
        composerImpl.p(false)
    } else {
        composerImpl.R(833755245)
        val fontWeight = androidx.compose.ui.text.font.v_2.g_2
        val textColor = androidx.compose.ui.graphics.v_2.e
        val fontSize = y.p(22)
        val lineHeight = y.p(28)
        val letterSpacing = y.p(0)
        val textModifier = scope.a(V_2.c(modifier, 1.0f), alignment)
        val fontStyle = r(0)
        val textAlign = androidx.compose.ui.text.style.f_2(3)
        androidx.compose.material3.d0_2.b(
            braneTra.title, textModifier, textColor, fontSize, fontStyle, fontWeight, null, letterSpacing, null, textAlign,
            lineHeight, 2, false, 1, 0, null, null, composerImpl, 12782976, 3126, 119104
        )
        composerImpl.p(false)
    }
    composerImpl.r()?.d = { restartComposer, _ ->
        clipThumbnailOrTitle(scope, title, braneTra, restartComposer, changedFlags or 1)
    }
}

fun contentTabs(
    scope: n_2,
    braneTra: ClipUiState,
    lineColor: Long,
    pagerState: o_2,
    onFirstTabSelected: FirstTabSelection,
    onSecondTabSelected: SecondTabSelection,
    composer: i_2,
    changedFlags: Int
) {
    val composerImpl = composer as m_2
    composerImpl.S(-1410452068)
    val rememberedScope = composerImpl.G()
    val empty = h_2.a
    val dispatcherScope = ((if (rememberedScope == empty) B9.a_2.b(androidx.compose.runtime.c_2.D(EmptyCoroutineContext, composerImpl), composerImpl) else rememberedScope) as u_2).d
    val policy = P_2.i
    var rememberedContentWidth = composerImpl.G()
    if (rememberedContentWidth == empty) {
        rememberedContentWidth = androidx.compose.runtime.c_2.R(Z.e_2(0f), policy)
        composerImpl.a0(rememberedContentWidth)
    }
    val contentWidth = rememberedContentWidth as Y_2
    var rememberedIndicatorWidth = composerImpl.G()
    if (rememberedIndicatorWidth == empty) {
        rememberedIndicatorWidth = androidx.compose.runtime.c_2.R(Z.e_2(0f), policy)
        composerImpl.a0(rememberedIndicatorWidth)
    }
    val indicatorWidth = rememberedIndicatorWidth as Y_2
    val registry = composerImpl.k(LocalTabActionRegistry) as TabActionRegistry
    var rememberedChecked = composerImpl.G()
    if (rememberedChecked == empty) {
        rememberedChecked = androidx.compose.runtime.c_2.R(false, policy)
        composerImpl.a0(rememberedChecked)
    }
    val isChecked = rememberedChecked as Y_2
    var rememberedFirstAction = composerImpl.G()
    if (rememberedFirstAction == empty) {
        // This TabAction is created only when its slot holds h_2.a. It therefore keeps the
        // pagerState, onFirstTabSelected and dispatcherScope from the first pass, and its flag
        // starts from isChecked's initial false. Later argument changes do not reach it. The same
        // holds for the second action.
        rememberedFirstAction = TabAction(FirstTabClickHandler(dispatcherScope, pagerState, onFirstTabSelected), isChecked.value as Boolean)
        composerImpl.a0(rememberedFirstAction)
    }
    val firstTabAction = rememberedFirstAction as TabAction
    var rememberedSecondChecked = composerImpl.G()
    if (rememberedSecondChecked == empty) {
        rememberedSecondChecked = androidx.compose.runtime.c_2.R(false, policy)
        composerImpl.a0(rememberedSecondChecked)
    }
    val isSecondChecked = rememberedSecondChecked as Y_2
    var rememberedSecondAction = composerImpl.G()
    if (rememberedSecondAction == empty) {
        rememberedSecondAction = TabAction(SecondTabClickHandler(dispatcherScope, pagerState, onSecondTabSelected), isSecondChecked.value as Boolean)
        composerImpl.a0(rememberedSecondAction)
    }
    val secondTabAction = rememberedSecondAction as TabAction
    // Both TabAction instances are identical on every pass, so the registry always receives the
    // same pair.
    androidx.compose.runtime.c_2.d(q_2.a, TabActionsRegistration(registry, firstTabAction, secondTabAction), composerImpl)
    val modifier = scope.a(V_2.c(androidx.compose.ui.m_2.d, 1.0f), androidx.compose.ui.b_2.h)
    androidx.compose.material3.c0_2.a(
        pagerState.e(),
        modifier,
        androidx.compose.ui.graphics.v_2.i,
        androidx.compose.ui.graphics.v_2.e,
        androidx.compose.runtime.internal.c_2.b(
            composerImpl, 1291836164,
            TabIndicatorContent(lineColor, pagerState, changedFlags, contentWidth, indicatorWidth)
        ),
        ClipUiComposables.tabDivider,
        androidx.compose.runtime.internal.c_2.b(
            composerImpl, 1707829508,
            TabsContent(braneTra, pagerState, firstTabAction, contentWidth, secondTabAction, indicatorWidth, isChecked, isSecondChecked)
        ),
        composerImpl,
        1797504,
        0
    )
    composerImpl.r()?.d = { restartComposer, _ ->
        contentTabs(scope, braneTra, lineColor, pagerState, onFirstTabSelected, onSecondTabSelected, restartComposer, changedFlags or 1)
    }
}

fun clipPagerScreen(
    pagerState: o_2,
    startClipId: String,
    clipKey: ClipKey,
    uiState: ClipUiState,
    isCompact: Boolean,
    searchInput: SearchUiState?,
    state: StorytellerEmbeddedClipsState?,
    isExpanded: Boolean,
    isEditable: Boolean,
    isSelectable: Boolean,
    openedReason: OpenedReason,
    settings: MeldeDor,
    clipViewState: ClipAnalyticsHolder,
    clipState: ClipStateHolder,
    onCategoryNavigate: CategoryNavigateCallback,
    onBackPressed: BackPressedCallback,
    content: ClipContentCallback,
    onSearch: SearchCallback,
    onItemClick: ItemClickCallback,
    onTabSelected: TabSelectedCallback,
    onTabAction: TabActionCallback,
    onRetry: (StorytellerCategory) -> Unit,
    onUpdate: Function0<Unit>,
    onMediaLoading: MediaLoadingCallback,
    onCloseClip: CloseClipCallback,
    onDismiss: Function1<Unit, kotlin.Unit>,
    composer: i_2,
    changedFlags: Int,
    changedFlags2: Int,
    changedFlags3: Int
) {
    val composerImpl = composer as m_2
    composerImpl.S(2022699601)
    ScreenWrapper(
        androidx.compose.runtime.internal.c_2.b(
            composerImpl, -286627752,
            ClipPagerScreenContent(
                changedFlags, changedFlags2, changedFlags3, clipKey, pagerState, settings, onBackPressed, onCategoryNavigate,
                content, onSearch, onItemClick, onTabSelected, onTabAction, onMediaLoading, onCloseClip, openedReason, state,
                searchInput, startClipId, onUpdate, onRetry, onDismiss, uiState, clipState, clipViewState, isCompact,
                isExpanded, isEditable, isSelectable
            )
        ),
        composerImpl,
        6
    )
    composerImpl.r()?.d = { restartComposer, _ ->
        clipPagerScreen(
            pagerState, startClipId, clipKey, uiState, isCompact, searchInput, state, isExpanded, isEditable, isSelectable,
            openedReason, settings, clipViewState, clipState, onCategoryNavigate, onBackPressed, content, onSearch,
            onItemClick, onTabSelected, onTabAction, onRetry, onUpdate, onMediaLoading, onCloseClip, onDismiss,
            restartComposer, changedFlags or 1, changedFlags2, changedFlags3
        )
    }
}

fun clipPagerLayout(
    pagerState: o_2,
    uiState: ClipUiState,
    clipKey: String,
    braneTra: ClipKey,
    searchInput: SearchUiState?,
    isCompact: Boolean,
    state: StorytellerEmbeddedClipsState?,
    isExpanded: Boolean,
    isEditable: Boolean,
    isSelectable: Boolean,
    openedReason: OpenedReason,
    settings: MeldeDor,
    clipViewState: ClipAnalyticsHolder,
    clipState: ClipStateHolder,
    onMediaLoading: MediaLoadingCallback,
    onCategoryNavigate: CategoryNavigateCallback,
    content: SearchCallback,
    onItemClick: ItemClickCallback,
    onTabAction: TabActionCallback,
    onBackPressed: BackPressedCallback,
    onRetry: Function0<kotlin.Unit>,
    onDismiss: CloseClipCallback,
    onItemSelected: Function1<Unit, kotlin.Unit>,
    composer: i_2,
    changedFlags: Int,
    changedFlags2: Int,
    changedFlags3: Int
) {
    val composerImpl = composer as m_2
    composerImpl.S(-185124314)
    var rememberedFraction = composerImpl.G()
    val empty = h_2.a
    if (rememberedFraction == empty) {
        rememberedFraction = androidx.compose.runtime.c_2.O(0.0f)
        composerImpl.a0(rememberedFraction)
    }
    val collapseFraction = rememberedFraction as androidx.compose.runtime.U_2
    val rememberedScope = composerImpl.G()
    val dispatcherScope = ((if (rememberedScope == empty) B9.a_2.b(androidx.compose.runtime.c_2.D(EmptyCoroutineContext, composerImpl), composerImpl) else rememberedScope) as u_2).d
    val policy = P_2.i
    var rememberedInitial = composerImpl.G()
    if (rememberedInitial == empty) {
        rememberedInitial = androidx.compose.runtime.c_2.R(true, policy)
        composerImpl.a0(rememberedInitial)
    }
    val isInitialState = rememberedInitial as Y_2
    var rememberedReason = composerImpl.G()
    if (rememberedReason == empty) {
        // openedReasonState is seeded from openedReason once. A different openedReason on a later
        // pass does not change it, though ClipPageContent receives both values.
        rememberedReason = androidx.compose.runtime.c_2.R(openedReason, policy)
        composerImpl.a0(rememberedReason)
    }
    val openedReasonState = rememberedReason as Y_2
    val savedIntState = androidx.compose.runtime.saveable.a_2.c(
        arrayOf<Any>(), null, SavedIntStateInitializer, composerImpl, 3080, 6
    ) as androidx.compose.runtime.V_2
    val secondarySavedIntState = androidx.compose.runtime.saveable.a_2.c(
        arrayOf<Any>(), null, SecondarySavedIntStateInitializer, composerImpl, 3080, 6
    ) as androidx.compose.runtime.V_2
    var rememberedPageChanged = composerImpl.G()
    if (rememberedPageChanged == empty) {
        rememberedPageChanged = androidx.compose.runtime.c_2.R(false, policy)
        composerImpl.a0(rememberedPageChanged)
    }
    val pageChanged = rememberedPageChanged as Y_2
    // PageChangeEffect is rebuilt when any of these five keys is reported changed. The loop bound
    // of 5 must match the array size.
    val effectKeys = arrayOf<Any?>(isInitialState, openedReasonState, pageChanged, pagerState, onMediaLoading)
    val currentTab: Int = pagerState.e()
    var keysChanged = false
    for (index in 0 until 5) {
        keysChanged = keysChanged or composerImpl.f(effectKeys[index])
    }
    var pageChangeEffect = composerImpl.G()
    if (keysChanged || pageChangeEffect == empty) {
        pageChangeEffect = PageChangeEffect(pagerState, onMediaLoading, isInitialState, openedReasonState, pageChanged, null)
        composerImpl.a0(pageChangeEffect)
    }
    androidx.compose.runtime.c_2.f(composerImpl, currentTab, pageChangeEffect as PageChangeEffect)
    val modifierCompanion = androidx.compose.ui.m_2.d
    // (changedFlags and 0xe) passes pagerState's own field through unchanged, since pagerState is
    // the first argument on both sides.
    androidx.compose.foundation.pager.c_2.a(
        pagerState, V_2.c, null, null, 0, 0.0f, null, null, false, false, null, null, null,
        androidx.compose.runtime.internal.c_2.b(
            composerImpl, 1160536264,
            ClipPageContent(
                braneTra, pagerState, openedReason, uiState, isCompact, clipKey, searchInput, state, clipState, isExpanded,
                isEditable, isSelectable, settings, clipViewState, onCategoryNavigate, collapseFraction, content, onItemClick,
                onTabAction, onBackPressed, savedIntState, onRetry, onDismiss, onItemSelected, changedFlags, changedFlags2,
                changedFlags3, secondarySavedIntState, openedReasonState, pageChanged, dispatcherScope
            )
        ),
        composerImpl,
        (changedFlags and 0xe) or 0x6030,
        3072,
        8172
    )
    val fullWidth = V_2.c(modifierCompanion, 1.0f)
    // Header background fades from translucent black to transparent
    val gradientColors = arrayOf(
        androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.v_2.b(androidx.compose.ui.graphics.v_2.b, 0.8f)),
        androidx.compose.ui.graphics.v_2(androidx.compose.ui.graphics.v_2.i)
    )
    val background = androidx.compose.foundation.d_2.d(fullWidth, Pd.p_2.y(kotlin.collections.m_2.T(gradientColors)), null, 6)
    val alignment = androidx.compose.ui.b_2.d
    val measurePolicy = k.e(alignment, false)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.m()
    val materializedModifier = androidx.compose.ui.a_2.e(composerImpl, background)
    val nodeFactory = androidx.compose.ui.node.h_2.k0
    val constructor = androidx.compose.ui.node.g.b
    composerImpl.U()
    if (composerImpl.O) {
        composerImpl.l(constructor)
    } else {
        composerImpl.d0()
    }
    val setCompositeKeyHash = o4.u_2.a(nodeFactory, composerImpl, measurePolicy, composerImpl, localMap)
    if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
        e7.b_2.d(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    val setModifier = androidx.compose.ui.node.g.c
    androidx.compose.runtime.c_2.a0(composerImpl, materializedModifier, setModifier)
    val boxScope = n_2.a
    // With no state or no topInsetState, the header and action button fall back to an inset of 8.
    val topInset = state?.topInsetState?.o() ?: 8
    val topPadding = topInset.toFloat()
    // With g() equal to 2 the header leaves 60 on each side instead of 48. Its height is fixed at
    // 48.
    val iconSize = if (pagerState.g() == 2) 60f else 48f
    // Header opacity is 1 minus collapseFraction. collapseFraction starts at 0, so the header
    // begins fully opaque.
    val box = androidx.compose.ui.draw.f_2.a(
        boxScope.a(
            V_2.c(
                V_2.d(
                    androidx.compose.foundation.layout.b_2.t(
                        androidx.compose.foundation.layout.b_2.u(), iconSize, topPadding, iconSize, 0.0f, 8
                    ),
                    48f
                ),
                1.0f
            ),
            androidx.compose.ui.b_2.e
        ),
        1.0f - (collapseFraction as ParcelableSnapshotMutableFloatState).r()
    )
    val headerMeasurePolicy = k.e(alignment, false)
    val headerKeyHash = composerImpl.P
    val headerLocalMap = composerImpl.m()
    val headerModifier = androidx.compose.ui.a_2.e(composerImpl, box)
    composerImpl.U()
    if (composerImpl.O) {
        composerImpl.l(constructor)
    } else {
        composerImpl.d0()
    }
    val setHeaderKeyHash = o4.u_2.a(nodeFactory, composerImpl, headerMeasurePolicy, composerImpl, headerLocalMap)
    if (composerImpl.O || composerImpl.G() != headerKeyHash) {
        e7.b_2.d(headerKeyHash, composerImpl, headerKeyHash, setHeaderKeyHash)
    }
    androidx.compose.runtime.c_2.a0(composerImpl, headerModifier, setModifier)
    // With g() equal to 2 the header shows the tabs. Otherwise it shows the thumbnail or title,
    // but only for a clip that exists and is not an ad.
    if (pagerState.g() == 2) {
        composerImpl.R(1109775180)
        // (changedFlags shl 9) and 0x1c00 moves pagerState's field (bits 1-3 here) to bits 10-12,
        // the slot of contentTabs' fourth parameter, which is also pagerState. 0x46 supplies fixed
        // bits for the other arguments.
        contentTabs(
            boxScope, uiState, D_2.c(uiState.uiTheme.tabs.indicatorColor), pagerState,
            FirstTabSelection(dispatcherScope, clipState), SecondTabSelection(dispatcherScope, clipState),
            composerImpl, ((changedFlags shl 9) and 0x1c00) or 0x46
        )
        composerImpl.p(false)
    } else {
        composerImpl.R(1109775670)
        val clip = uiState.clip
        if (clip != null && !clip.isAd) {
            val collectionId = braneTra.collectionId
            // header must be non-null whenever a non-ad clip is present, or the !! throws
            // NullPointerException.
            val header = uiState.header!!
            clipThumbnailOrTitle(boxScope, collectionId, header, composerImpl, 518)
        }
        composerImpl.p(false)
    }
    com.google.ads.interactivemedia.v3.internal.A_2.e(composerImpl, true, true)?.d = { restartComposer, _ ->
        clipPagerLayout(
            pagerState, uiState, clipKey, braneTra, searchInput, isCompact, state, isExpanded, isEditable, isSelectable,
            openedReason, settings, clipViewState, clipState, onMediaLoading, onCategoryNavigate, content, onItemClick,
            onTabAction, onBackPressed, onRetry, onDismiss, onItemSelected, restartComposer, changedFlags or 1,
            changedFlags2, changedFlags3
        )
    }
}

fun bottomActionBar(
    modifier: p_2,
    clipState: ActionBarState,
    state: StorytellerEmbeddedClipsState?,
    searchInput: SearchUiState?,
    braneTra: ClipUiState,
    clipHolder: TabAction,
    composer: i_2,
    changedFlags: Int
) {
    val composerImpl = composer as m_2
    composerImpl.S(-1179540472)
    val measurePolicy = androidx.compose.foundation.layout.Q.a(
        androidx.compose.foundation.layout.g.a, androidx.compose.ui.b_2.m, composerImpl, 0
    )
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.m()
    val materializedModifier = androidx.compose.ui.a_2.e(composerImpl, modifier)
    val nodeFactory = androidx.compose.ui.node.h_2.k0
    val constructor = androidx.compose.ui.node.g.b
    composerImpl.U()
    if (composerImpl.O) {
        composerImpl.l(constructor)
    } else {
        composerImpl.d0()
    }
    val setCompositeKeyHash = o4.u_2.a(nodeFactory, composerImpl, measurePolicy, composerImpl, localMap)
    if (composerImpl.O || composerImpl.G() != compositeKeyHash) {
        e7.b_2.d(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    androidx.compose.runtime.c_2.a0(composerImpl, materializedModifier, androidx.compose.ui.node.g.c)
    val topInset = state?.topInsetState?.o() ?: 8
    val topPadding = topInset.toFloat()
    // A null searchInput counts as allowing the action button.
    val showButton = searchInput == null || searchInput.isActionVisible
    val visible = showButton && braneTra.showActionButton
    val clip = braneTra.clip
    // The button is drawn only when it is both visible and enabled. Otherwise the row is laid out
    // empty.
    val enabled = clip != null && !clip.isAd && !clip.isExpired()
    composerImpl.R(40165289)
    if (visible && enabled) {
        val onClick = ActionButtonClick(clipHolder)
        val buttonModifier = V_2.h(
            androidx.compose.foundation.layout.b_2.t(androidx.compose.foundation.layout.b_2.u(), 0.0f, topPadding, 0.0f, 0.0f, 13),
            48f
        )
        // placement is rebuilt only when clipState is reported changed. Otherwise the earlier
        // ActionButtonPlacement is reused.
        val stateChanged = composerImpl.f(clipState)
        var placement = composerImpl.G()
        if (stateChanged || placement == h_2.a) {
            placement = ActionButtonPlacement(clipState)
            composerImpl.a0(placement)
        }
        // The 2f-wide color switches on clipHolder.isActive between v_2.e and v_2.i.
        androidx.compose.material3.d_2.e(
            onClick,
            androidx.compose.foundation.d_2.f(
                De.b_2.d(buttonModifier, placement as ActionButtonPlacement),
                2f,
                if (clipHolder.isActive.value as Boolean) androidx.compose.ui.graphics.v_2.e else androidx.compose.ui.graphics.v_2.i,
                D_2.a
            ),
            false,
            null,
            null,
            ClipUiComposables.actionButtonIcon,
            composerImpl,
            196608,
            28
        )
    }
    com.google.ads.interactivemedia.v3.internal.A_2.e(composerImpl, false, true)?.d = { restartComposer, _ ->
        bottomActionBar(modifier, clipState, state, searchInput, braneTra, clipHolder, restartComposer, changedFlags or 1)
    }
}

fun customCategoryScreen(
    delegate: StorytellerDelegate,
    swipeState: FollowableSwipeState,
    category: StorytellerCategory,
    composer: i_2,
    changedFlags: Int
) {
    val composerImpl = composer as m_2
    composerImpl.S(1597814526)
    val rememberedScope = composerImpl.G()
    val scope = ((if (rememberedScope == h_2.a) B9.a_2.b(androidx.compose.runtime.c_2.D(EmptyCoroutineContext, composerImpl), composerImpl) else rememberedScope) as u_2).d
    // customScreenForCategory() must return a Function3 of exactly this shape, or the cast throws
    // ClassCastException.
    val function = delegate.customScreenForCategory() as Function3<StorytellerFollowableCategoryCustomScreen, i_2, Int, Unit>
    val modifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.ui.m_2.d, FollowableOffset(swipeState))
    val followable = StorytellerFollowableCategoryCustomScreen(modifier, category, CustomScreenSwipeCallback(scope, swipeState))

    function.invoke(followable, composerImpl, 0)
    composerImpl.r()?.d = { restartComposer, _ ->
        customCategoryScreen(delegate, swipeState, category, restartComposer, changedFlags or 1)
    }
}

fun textInputField(
    text: String,
    enabled: Boolean,
    padding: androidx.compose.foundation.layout.d_2,
    modifier: p_2,
    onValueChange: Function0<Unit>,
    onClick: Function1<Unit, kotlin.Unit>,
    composer: i_2,
    changedFlags: Int
) {
    val composerImpl = composer as m_2
    composerImpl.S(585283924)
    // dirty gives each parameter a 3-bit field, starting at bit 1 in declaration order: text at
    // 0xe, enabled at 0x70, padding at 0x380, and so on. A field already set by the caller is kept
    // as is. An empty field is filled with 4 when the composer reports the argument changed, or 2
    // when it did not. The skip test below relies on these two values.
    var dirty = if ((changedFlags and 0xe) == 0) {
        (if (composerImpl.f(text)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if ((changedFlags and 0x70) == 0) {
        dirty = dirty or if (composerImpl.g(enabled)) 32 else 16
    }
    if ((changedFlags and 0x380) == 0) {
        dirty = dirty or if (composerImpl.f(padding)) 256 else 128
    }
    if ((changedFlags and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.f(modifier)) 2048 else 1024
    }
    if ((changedFlags and 0xe000) == 0) {
        dirty = dirty or if (composerImpl.h(onValueChange)) 16384 else 8192
    }
    if ((changedFlags and 0x70000) == 0) {
        dirty = dirty or if (composerImpl.h(onClick)) 131072 else 65536
    }
    // Skip test for textInputField. Mask 0x5b6db keeps bit 0 plus the low two bits of each of the
    // six parameter fields. 74898 (0x12492) is the value where every field holds 2 and bit 0 is
    // clear. So K() is taken only when no parameter was reported changed, the call is not a rerun
    // (reruns pass changedFlags or 1), and x() also holds. Anything else runs the body.
    if ((dirty and 0x5b6db) == 74898 && composerImpl.x()) {
        composerImpl.K()
    } else {
        val density = composerImpl.k(androidx.compose.ui.platform.c0_2.f) as Z.b_2
        val flags = TextInputFieldStyle()
        // ((dirty shr 3) and 0xe) moves enabled's field from bits 4-6 down to bits 1-3, matching
        // enabled's place as the first argument here. 0x6030 adds fixed bits for other arguments.
        Z_2.b(
            enabled,
            ExpandedChangeHandler,
            null,
            false,
            androidx.compose.runtime.internal.c_2.b(
                composerImpl, 124230446,
                TextInputFieldContent(modifier, padding, dirty, enabled, onValueChange, text, density, onClick)
            ),
            null,
            0L,
            0L,
            flags,
            composerImpl,
            ((dirty shr 3) and 0xe) or 0x6030,
            236
        )
    }
    composerImpl.r()?.d = { restartComposer, _ ->
        textInputField(text, enabled, padding, modifier, onValueChange, onClick, restartComposer, changedFlags or 1)
    }
}
