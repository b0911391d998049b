package app.clip.viewmodel2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.audio.ClipListParams
import app.followable.FollowableCategoryScreen
import app.pager.ClosedSheetState
import clip2.BraneTraModel
import clip2.ClipKey
import coil.compose.AsyncImage
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipsPagerPageContent
import com.torsano.cliprefactoring.presentation.clip.tabs.TabIndicatorDrawer
import com.torsano.cliprefactoring.presentation.clip.tabs.TabTitlesContent
import com.torsano.cliprefactoring.presentation.clip.tabs.TextWidthMeasurer
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.compose.embedded.StorytellerFollowableCategoryCustomScreen
import com.torsano.ui.list.StorytellerDelegate
import com.torsano.ui.pager.components.playerActions.LocalClickScope
import com.torsano.ui.search.SearchInput
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.launch
import meldedor.ClipViewState
import meldedor.FollowableCategoriesLimitsHolder
import ui.focus.ComposeFocusItem
import ui.swipe.SwipeState as FollowableSwipeState

/**
 * Shortens [text] so that it fits into [width], keeping its start and its last five
 * characters around an ellipsis.
 */
fun ellipsizeToWidth(text: String, density: Density, width: Float): String {
    var value = text
    var output = value
    // Texts of 8 characters or fewer are returned unchanged without measuring.
    if (value.length > 8) {
        // Rough width of one character at 16sp
        val charWidth = with(density) { 16.sp.toPx() } * 0.6f
        // Worked example: if width is 200 px and charWidth is 10, this gives 200 / 10 - 1 = 19. A
        // zero or negative width gives a value below 8, which the next line raises to 8.
        val calculatedMaxChars = (with(density) { width.dp.toPx() } / charWidth).toInt() - 1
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

/**
 * The selected tab's indicator: a short bar under the tab's title. [topPadding] and [bottomPadding]
 * are the widths of the first and second titles (0 until they are laid out).
 */
@Composable
fun drawTabIndicator(
    color: Long,
    topPadding: Float,
    bottomPadding: Float,
    items: List<TabPosition>,
    pagerState: PagerState,
) {
    val size = 28f
    // Centers the indicator under the selected tab, shifted towards the tab's text when its width is known
    val normalPosition: Float = when (pagerState.currentPage) {
        0 -> when (topPadding) {
            0f -> items[0].width.value / 2f + items[0].left.value - size / 2f
            else -> items[0].width.value + items[0].left.value - topPadding / 2f - size / 2f - 16
        }

        // Page 1 mirrors page 0. With a non-zero bottomPadding, the indicator is centered on a
        // bottomPadding-wide span that starts 16 after the tab's left edge. Any other page yields
        // 0f.
        1 -> when (bottomPadding) {
            0f -> items[1].width.value / 2f + items[1].left.value - size / 2f
            else -> 16 + (bottomPadding / 2f + items[1].left.value - size / 2f)
        }

        else -> 0f
    }

    val indicatorOffset by animateFloatAsState(normalPosition, tween(250, easing = LinearEasing), label = "tabIndicator")
    Box(
        Modifier
            .fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorOffset.dp)
            .width(size.dp)
            .padding(bottom = 6.dp)
            .height(2.dp)
            .background(Color(color.toULong()), RoundedCornerShape(4.dp))
    )
}

/**
 * The followable category beside the clip list: the category's own screen, closed by swiping
 * back ([swipeState]).
 */
@Composable
fun categoryContent(
    swipeState: FollowableSwipeState,
    category: StorytellerCategory,
    clipViewState: FollowableCategoriesLimitsHolder,
    theme: UiTheme.Theme?,
    map: HashMap<String, String>?,
    onClip: (StorytellerCategory) -> Unit,
    onClipFromCategory: (StorytellerCategory) -> Unit,
    onClose: (String) -> Unit,
    onRetry: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    FollowableCategoryScreen(
        category, Modifier, clipViewState, theme, swipeState, map,
        { scope.launch { swipeState.animateToCurrent() } },
        { onClip(category) },
        { onClipFromCategory(category) },
        onClose,
        onRetry,
    )
}

@Composable
fun clipThumbnailOrTitle(scope: BoxScope, title: String?, braneTra: BraneTraModel) = with(scope) {
    // The image is used only when its url is non-empty and title is null. The text branch always
    // shows braneTra.feedTitle; title only selects the branch and is never displayed. clipPagerLayout
    // passes the collection id as title, so any collection forces the text branch.
    if (braneTra.feedTitleImageUrl.isNotEmpty() && title == null) {
        AsyncImage(braneTra.feedTitleImageUrl, null, Modifier.fillMaxWidth().align(Alignment.Center))
    } else {
        Text(
            braneTra.feedTitle,
            Modifier.fillMaxWidth().align(Alignment.Center),
            color = Color.White,
            fontSize = 22.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}

/**
 * The For You and Following tabs over the pager. A tab click scrolls the pager to its page; both
 * tabs are focus items of the screen's focus manager while shown.
 */
@Composable
fun contentTabs(
    scope: BoxScope,
    braneTra: ClipTabsState,
    lineColor: Long,
    pagerState: PagerState,
) {
    val dispatcherScope = rememberCoroutineScope()
    // The laid-out widths of the two titles, which place the indicator under each title.
    val contentWidth = remember { mutableStateOf(0.dp) }
    val indicatorWidth = remember { mutableStateOf(0.dp) }
    val registry = LocalClickScope.current
    val isChecked = remember { mutableStateOf(false) }
    // Created once, so the action keeps the pagerState and dispatcherScope of the first pass, and
    // its flag starts from isChecked's initial false. The same holds for the second action.
    val firstTabAction = remember { ComposeFocusItem({ dispatcherScope.launch { pagerState.animateScrollToPage(0) } }, isChecked.value) }
    val isSecondChecked = remember { mutableStateOf(false) }
    val secondTabAction = remember { ComposeFocusItem({ dispatcherScope.launch { pagerState.animateScrollToPage(1) } }, isSecondChecked.value) }
    DisposableEffect(Unit) {
        registry?.run { addItem(firstTabAction); addItem(secondTabAction) }
        onDispose { registry?.run { removeItem(firstTabAction); removeItem(secondTabAction) } }
    }
    TabRow(
        pagerState.currentPage,
        with(scope) { Modifier.fillMaxWidth().align(Alignment.Center) },
        Color.Transparent,
        Color.White,
        indicator = { tabPositions -> TabIndicatorDrawer(lineColor, pagerState, 0, contentWidth, indicatorWidth)(tabPositions) },
        divider = {},
    ) {
        TabTitlesContent(braneTra, pagerState, firstTabAction, contentWidth, secondTabAction, indicatorWidth, isChecked, isSecondChecked)
    }
}

/**
 * The clip screen's pager with its search button: the clip lists of [clipPagerLayout], and at the
 * top end the search button when the settings enable search.
 */
@Composable
internal fun clipPagerScreen(
    pagerState: PagerState,
    startClipId: String,
    clipKey: ClipKey,
    uiState: ClipTabsState,
    isCompact: Boolean,
    searchInput: SearchInput?,
    state: StorytellerEmbeddedClipsState?,
    isExpanded: Boolean,
    isEditable: Boolean,
    isSelectable: Boolean,
    openedReason: OpenedReason,
    clipViewState: ClipViewState,
    clipState: ClipListParams,
    onCategoryNavigate: (ClipKey, String, String) -> Unit,
    onBackPressed: () -> Unit,
    onOpenFollowableCategory: (String) -> Unit,
    onUpdateCurrentClip: (String) -> Unit,
    onScroll: () -> Unit,
    onTabSelected: (Int) -> Unit,
    onSearch: () -> Unit,
) {
    Box(Modifier.fillMaxSize()) {
        clipPagerLayout(
            pagerState, uiState, startClipId, clipKey, searchInput, isCompact, state, isExpanded, isEditable,
            isSelectable, openedReason, clipViewState, clipState, onCategoryNavigate, onBackPressed,
            onOpenFollowableCategory, onUpdateCurrentClip, onScroll, onTabSelected,
        )
        val searchAction = remember(onSearch) { ComposeFocusItem(onSearch, false) }
        bottomActionBar(Modifier.align(Alignment.TopEnd), state, searchInput, uiState, searchAction)
    }
}

/**
 * One clip list per page: page 0 the route's collection, page 1 (when the feed enables following)
 * the collection's Following feed. Over it a header that fades with the pull-to-refresh progress:
 * the tabs when there are two pages, else the feed's title.
 */
@Composable
internal fun clipPagerLayout(
    pagerState: PagerState,
    uiState: ClipTabsState,
    startClipId: String,
    clipKey: ClipKey,
    searchInput: SearchInput?,
    isCompact: Boolean,
    state: StorytellerEmbeddedClipsState?,
    isExpanded: Boolean,
    isEditable: Boolean,
    isSelectable: Boolean,
    openedReason: OpenedReason,
    clipViewState: ClipViewState,
    clipState: ClipListParams,
    onCategoryNavigate: (ClipKey, String, String) -> Unit,
    onBackPressed: () -> Unit,
    onOpenFollowableCategory: (String) -> Unit,
    onUpdateCurrentClip: (String) -> Unit,
    onScroll: () -> Unit,
    onTabSelected: (Int) -> Unit,
) {
    // collapseFraction starts at 0, so the header begins fully opaque.
    val collapseFraction = remember { mutableFloatStateOf(0f) }
    // openedReasonState is seeded from openedReason once; the second page reads it.
    val openedReasonState = remember { mutableStateOf(openedReason) }
    // Each page's list position, kept across configuration changes.
    val savedIntState = rememberSaveable { mutableIntStateOf(0) }
    val secondarySavedIntState = rememberSaveable { mutableIntStateOf(0) }
    // The selected page is the screen's current feed type.
    LaunchedEffect(pagerState.currentPage) { onTabSelected(pagerState.currentPage) }
    val pageContent = ClipsPagerPageContent(
        clipKey, pagerState, openedReason, uiState, isExpanded, startClipId, searchInput, state, clipState, isCompact,
        isEditable, isSelectable, clipViewState, onCategoryNavigate, savedIntState, onOpenFollowableCategory,
        onUpdateCurrentClip, onBackPressed, onScroll, secondarySavedIntState, openedReasonState, collapseFraction,
    )
    HorizontalPager(pagerState, Modifier.fillMaxSize(), beyondViewportPageCount = 0) { page ->
        pageContent(page)
    }
    // Header background fades from translucent black to transparent
    val background = Modifier
        .fillMaxWidth()
        .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.8f), Color.Transparent)))
    Box(background, contentAlignment = Alignment.TopStart) {
        // With no state, the header falls back to an inset of 8.
        val topPadding = state?.topInsetState?.intValue ?: 8
        // With two pages the header leaves 60 on each side instead of 48. Its height is fixed at
        // 48.
        val iconSize = if (pagerState.pageCount == 2) 60.dp else 48.dp
        Box(
            Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(start = iconSize, top = topPadding.dp, end = iconSize)
                .height(48.dp)
                .fillMaxWidth()
                .alpha(1.0f - collapseFraction.floatValue)
        ) {
            // With two pages the header shows the tabs. Otherwise it shows the feed's title, but
            // only for a clip that exists and is not an ad.
            if (pagerState.pageCount == 2) {
                contentTabs(this, uiState, Color(uiState.theme.colors.primary).value.toLong(), pagerState)
            } else {
                val clip = uiState.currentClip
                val header = uiState.braneTraModel
                if (clip != null && !clip.isAd && header != null) {
                    clipThumbnailOrTitle(this, clipKey.collection, header)
                }
            }
        }
    }
}

/**
 * The search button at the top of the clip screen: shown while the settings enable search, the
 * screen is not itself a search result, and the current clip is not an ad.
 */
@Composable
fun bottomActionBar(
    modifier: Modifier,
    state: StorytellerEmbeddedClipsState?,
    searchInput: SearchInput?,
    braneTra: ClipTabsState,
    clipHolder: ComposeFocusItem,
) {
    Row(modifier) {
        val topInset = state?.topInsetState?.intValue ?: 8
        val visible = searchInput == null && braneTra.isSearchEnabled
        val clip = braneTra.currentClip
        // The button is drawn only when it is both visible and enabled. Otherwise the row is laid
        // out empty.
        val enabled = clip != null && !clip.isAd
        if (visible && enabled) {
            val registry = LocalClickScope.current
            DisposableEffect(clipHolder) {
                registry?.addItem(clipHolder)
                onDispose { registry?.removeItem(clipHolder) }
            }
            IconButton(
                onClick = { clipHolder.activate() },
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(top = topInset.dp)
                    .size(48.dp)
                    .border(2.dp, if (clipHolder.focusedState.value) Color.White else Color.Transparent, RectangleShape),
            ) {
                Icon(Icons.Filled.Search, "Search", tint = Color.White)
            }
        }
    }
}

@Composable
fun customCategoryScreen(
    delegate: StorytellerDelegate,
    swipeState: FollowableSwipeState,
    category: StorytellerCategory,
) {
    val scope = rememberCoroutineScope()
    val function = delegate.customScreenForCategory()
    val followable = StorytellerFollowableCategoryCustomScreen(Modifier, category) {
        scope.launch { swipeState.animateToCurrent() }
    }
    function(followable)
}

/**
 * One tab: its title at [padding]'s side of the tab, 16 from the edge. [onClick] hears the
 * title's laid-out width.
 */
@Composable
fun textInputField(
    text: String,
    enabled: Boolean,
    padding: Arrangement.Horizontal,
    modifier: Modifier,
    onValueChange: () -> Unit,
    onClick: (Dp) -> Unit,
) {
    val density = LocalDensity.current
    Tab(enabled, onValueChange, modifier) {
        Row(Modifier.fillMaxWidth().height(48.dp), horizontalArrangement = padding, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text,
                Modifier.padding(horizontal = 16.dp),
                color = if (enabled) Color.White else Color.White.copy(alpha = 0.6f),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                onTextLayout = TextWidthMeasurer(density, onClick),
            )
        }
    }
}
