/*
 * Renders the full-screen page for one followable category: a header with back and follow
 * controls, a scrolling column holding a stories row above a clips grid, and dialogs drawn over
 * them. FollowableCategoryScreen gets a view model keyed by the category name and collects its
 * state flow. It passes that state and a set of callbacks to CategoryContent, which shares them
 * between the header and the two sections. Each section reports loading and empty changes through
 * a list delegate. The screen shows its no-results message only when the state marks both lists as
 * finished and empty. While the surrounding swipe layout is opened, the activity window's bar
 * colour is set to black or white to follow the system dark mode.
 */
package app.followable

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.rememberAsyncImagePainter
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.categories.results.NoCategoriesFound
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGrid
import com.torsano.ui.compose.components.lists.row.StorytellerStoriesRow
import com.torsano.ui.compose.search.SectionTitleTopPadding
import com.torsano.ui.util.followablelayout.FollowableLayoutValue
import meldedor.FollowableCategoriesLimitsHolder
import ui.swipe.SwipeState as FollowableLayoutState
import app.followable.ClipFollowableCategoryViewModel as FollowableCategoryViewModel
import app.followable.LoadingStateDelegate as CategoryListDelegate
import com.torsano.cliprefactoring.presentation.clip.followablecategory.*
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import app.clip.ui.FollowLimitDialog
import typography.rememberFontFamily
import app.di2.requestFocusWithKeyboard
import app.di2.isHardwareKeyboardConnected
import uiutils.thenIf
import app.di2.applyCase
import app.category.ui.ShowUnfollowDialog
import java.util.HashMap

/**
 * Applies one colour to the window's system bars, and changes nothing when the colour already
 * matches. On Android 15 (VANILLA_ICE_CREAM) and later, the decor view background and navigation
 * bar are set at once, with no animation. On earlier versions, the navigation bar changes at once
 * and the status bar fades to the new colour.
 */
private fun ApplyWindowColor(
    window: Window,
    color: Int
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
        // The background is mutated and read as a ColorDrawable. A null background, or one that is
        // not a plain colour, gives null here, so the comparison fails and the colour is applied.
        val currentBackgroundColor = (window.decorView.background?.mutate() as? ColorDrawable)?.color
        if (currentBackgroundColor == color) return
        
        window.decorView.setBackgroundColor(color)
        window.navigationBarColor = color
    } else {
        // On earlier versions, the current status bar colour is the baseline. If it already equals
        // the target, both bars are set directly and the method returns before any animator is
        // created.
        val currentColor = window.statusBarColor
        if (currentColor == color) {
            window.statusBarColor = color
            window.navigationBarColor = color
            return
        }
        
        // Only the status bar is animated; the navigation bar jumps straight to the target.
        window.navigationBarColor = color
        // Animate from the current status bar colour to the new one
        ValueAnimator.ofArgb(currentColor, color).apply {
            duration = 200L
            addUpdateListener { animator ->
                window.statusBarColor = animator.animatedValue as Int
            }
            start()
        }
    }
}

/**
 * Lays out a 56dp bar below the status bar, followed by a 1dp divider. The bar holds a 48dp back
 * button, a title weighted to take the remaining width, and a 48dp slot for the follow toggle.
 * When the toggle is hidden, the slot is left empty, so the title stays centred between two equal
 * sides.
 */
@Composable
private fun ColumnScope.CategoryHeader(
    state: ClipFollowableCategoryState,
    contentColor: Int,
    backgroundColor: Int,
    fontFamily: FontFamily,
    onBackClick: () -> Unit,
    onUnfollowClick: () -> Unit,
    onFollowClick: () -> Unit
) {
    // These flags are set from focus events and draw a 2dp circular border in the theme's primary
    // colour around whichever control has focus.
    var isBackFocused by remember { mutableStateOf(false) }
    var isFollowFocused by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
            .height(56.dp)
            .background(Color(backgroundColor), RectangleShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onFocusChanged comes before clickable in the chain, so it observes the focus target that
        // clickable adds further down.
        Box(
            modifier = Modifier
                .onFocusChanged { isBackFocused = it.isFocused }
                .thenIf(isBackFocused) { border(2.dp, Color(state.theme.colors.primary), CircleShape) }
                .clickable { onBackClick() }
                .size(48.dp)
        ) {
            Icon(
                painter = painterResource(2131232058),
                contentDescription = stringResource(2132018658),
                tint = Color(contentColor)
            )
        }

        // A null displayTitle shows an empty string. Long titles are cut to one line with an
        // ellipsis inside the space left between the two 48dp boxes.
        Text(
            text = state.category.displayTitle ?: "",
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            fontFamily = fontFamily,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleLarge.copy(
                color = Color(contentColor),
                fontWeight = FontWeight.Bold
            )
        )

        val type = state.category.type
        // The limits holder decides visibility from the follow state, the category type (an empty
        // string when null) and a bound reference to the category's isFollowable. The reference is
        // passed without being called, so the holder chooses whether to call it.
        val showFollowButton = state.followableCategoriesLimitsHolder.resolveFollowable(
            state.isFollowed,
            type.orEmpty(),
            state.category::isFollowable
        )
        if (showFollowButton) {
            // The toggle's selected semantics mirror isFollowed, so accessibility services report
            // the follow state as well as the icon showing it.
            Box(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .onFocusChanged { isFollowFocused = it.isFocused }
                    .thenIf(isFollowFocused) { border(2.dp, Color(state.theme.colors.primary), CircleShape) }
                    .size(48.dp)
                    .wrapContentSize(Alignment.Center)
                    .clickable {
                        // One button serves both directions. When followed, it calls
                        // onUnfollowClick, which CategoryContent wires to opening the confirmation
                        // dialog. Otherwise it calls onFollowClick directly.
                        if (state.isFollowed) onUnfollowClick() else onFollowClick()
                    }
                    .semantics { selected = state.isFollowed }
            ) {
                val settingsTheme = state.settingsTheme
                // Remote follow icon from the settings theme, if one is configured
                val iconUrl = if (state.theme.isDark) {
                    val followIcons = settingsTheme?.dark?.storytellerCategoryScreen?.followIcons
                    if (state.isFollowed) followIcons?.followedIcon else followIcons?.defaultIcon
                } else {
                    val followIcons = settingsTheme?.light?.storytellerCategoryScreen?.followIcons
                    if (state.isFollowed) followIcons?.followedIcon else followIcons?.defaultIcon
                }
                // A remote icon is stretched to 48dp and drawn with Color.Unspecified so it keeps
                // its own colours. Without a URL, the bundled error drawable is drawn at its own
                // size and tinted with the content colour.
                val iconModifier = if (!iconUrl.isNullOrBlank()) Modifier.size(48.dp) else Modifier
                // The painter is chosen by follow state, so the error drawable matches the state.
                // When iconUrl is null or cannot load, that error painter is what appears.
                val painter = if (state.isFollowed) {
                    rememberAsyncImagePainter(model = iconUrl, error = painterResource(2131231686))
                } else {
                    rememberAsyncImagePainter(model = iconUrl, error = painterResource(2131231685))
                }
                Icon(
                    painter = painter,
                    contentDescription = null,
                    modifier = iconModifier,
                    tint = if (!iconUrl.isNullOrBlank()) Color.Unspecified else Color(contentColor)
                )
            }
        } else {
            // This empty box has the same 48dp size as the follow button, so the title keeps its
            // position.
            Box(modifier = Modifier.size(48.dp))
        }
    }

    // The divider colour resource is picked by theme darkness alone.
    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = colorResource(if (state.theme.isDark) 2131100807 else 2131100808)
    )
}

/**
 * Derives the shared colours from the theme. A dark theme gives white content on black, and a
 * light theme gives the reverse. The font is the list-title font in bold, or the default family
 * when rememberFontFamily returns null.
 */
@Composable
private fun CategoryContent(
    modifier: Modifier,
    state: ClipFollowableCategoryState,
    categoryIndexMap: HashMap<String, String>?,
    onClipsLoadingChanged: (Boolean) -> Unit,
    onClipsEmptyChanged: (Boolean) -> Unit,
    onStoriesLoadingChanged: (Boolean) -> Unit,
    onStoriesEmptyChanged: (Boolean) -> Unit,
    onBackClick: () -> Unit,
    onFollowClick: () -> Unit,
    onUnfollowConfirm: () -> Unit,
    onToggleUnfollowDialog: () -> Unit,
    onDismissLimitDialog: () -> Unit,
    onLimitDialogAction: ((String) -> Unit)?
) {
    val theme = state.theme
    val isDark = theme.isDark
    val contentColor = if (isDark) theme.colors.white.primary else theme.colors.black.primary
    val backgroundColor = if (isDark) theme.colors.black.primary else theme.colors.white.primary
    val fontFamily = rememberFontFamily(theme.lists.title.font, StorytellerFontWeight.BOLD) ?: FontFamily.Default

    // The requester is created once and passed to requestFocusWithKeyboard on every composition.
    // It is attached to the root box only while isHardwareKeyboardConnected returns true.
    val initialFocusRequester = remember { FocusRequester() }
    requestFocusWithKeyboard(initialFocusRequester)
    val focusNavigationEnabled = isHardwareKeyboardConnected()

    Box(
        modifier = modifier
            .thenIf(focusNavigationEnabled) { focusRequester(initialFocusRequester) }
            .fillMaxSize()
            .background(Color(backgroundColor), RectangleShape)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            CategoryHeader(
                state = state,
                contentColor = contentColor,
                backgroundColor = backgroundColor,
                fontFamily = fontFamily,
                onBackClick = onBackClick,
                onUnfollowClick = onToggleUnfollowDialog,
                onFollowClick = onFollowClick
            )

            // Stories and clips are each a single lazy item, so stories always come first and the
            // clips grid follows below them.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = rememberLazyListState()
            ) {
                item {
                    StoriesSection(
                        state = state,
                        contentColor = contentColor,
                        fontFamily = fontFamily,
                        categoryIndexMap = categoryIndexMap,
                        onLoadingChanged = onStoriesLoadingChanged,
                        onEmptyChanged = onStoriesEmptyChanged
                    )
                }
                item {
                    ClipsSection(
                        state = state,
                        contentColor = contentColor,
                        fontFamily = fontFamily,
                        categoryIndexMap = categoryIndexMap,
                        onLoadingChanged = onClipsLoadingChanged,
                        onEmptyChanged = onClipsEmptyChanged
                    )
                }
            }
        }

        // All four conditions must hold. For example, empty clips with stories still loading show
        // nothing, so the message cannot flash before both lists report.
        if (!state.clipsState.isLoading && !state.storiesState.isLoading &&
            state.clipsState.isEmpty && state.storiesState.isEmpty
        ) {
            Column(Modifier.align(Alignment.Center)) { NoCategoriesFound(Color(contentColor)) }
        }

        // The same toggle that opens the dialog is passed as its second callback. Confirming runs
        // onUnfollowConfirm.
        if (state.followableConfirmationDialogIsShowed) {
            ShowUnfollowDialog(onUnfollowConfirm, onToggleUnfollowDialog)
        }

        // The limit is looked up by category type, using an empty string when the type is null.
        // The dialog's action forwards its URL to onLimitDialogAction, which does nothing when
        // that callback is null.
        if (state.limitDialogIsShowing) {
            val limit = state.followableCategoriesLimitsHolder.getCategoryLimit(state.category.type.orEmpty())
            FollowLimitDialog(limit!!, onDismissLimitDialog) { url -> onLimitDialogAction?.invoke(url) }
        }
    }
}

/**
 * Keying the view model by category.name gives each category its own instance in the current view
 * model store. The factory ignores modelClass and builds from category and theme only when that
 * key is first created. A later theme passed to this screen therefore does not reach an existing
 * view model.
 */
@Composable
fun FollowableCategoryScreen(
    category: StorytellerCategory,
    modifier: Modifier,
    followableCategoriesLimitsHolder: FollowableCategoriesLimitsHolder,
    theme: UiTheme.Theme?,
    followableLayoutState: FollowableLayoutState,
    categoryIndexMap: HashMap<String, String>?,
    onClose: () -> Unit,
    onFollow: (() -> Unit)?,
    onUnfollow: (() -> Unit)?,
    onLimitDialogAction: ((String) -> Unit)?,
    onDismissLimitDialog: () -> Unit
) {
    val viewModel = viewModel<FollowableCategoryViewModel>(
        key = category.name,
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                FollowableCategoryViewModel(category, theme) as T
        }
    )
    // Collection pauses while the lifecycle is below STARTED, and it resumes with the latest
    // state.
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()

    // The effect restarts whenever a different limits holder instance is passed. The updater
    // object is invoked with the effect's coroutine scope as its argument.
    LaunchedEffect(followableCategoriesLimitsHolder) {
        FollowableCategoriesLimitsUpdater(viewModel, followableCategoriesLimitsHolder)(this)
    }

    // The effect is in composition only while the swipe layout reports Opened. Entering that state
    // runs its body, and leaving it removes the effect.
    if (followableLayoutState.state == FollowableLayoutValue.Opened) {
        FollowableLayoutOpenedEffect(ResetCategoriesStateAction(viewModel))
    }

    // The four list callbacks are built from the view model, splitting clips and stories loading
    // and empty reports into separate handlers. The follow and unfollow callbacks wrap the
    // caller's optional lambdas, which are invoked only when non-null.
    CategoryContent(
        modifier = modifier,
        state = uiState,
        categoryIndexMap = categoryIndexMap,
        onClipsLoadingChanged = SetFirstTogglesLambda(viewModel),
        onClipsEmptyChanged = SetSecondTogglesLambda(viewModel),
        onStoriesLoadingChanged = SetFirstHeaderFlagLambda(viewModel),
        onStoriesEmptyChanged = SetSecondHeaderFlagLambda(viewModel),
        onBackClick = { onClose() },
        onFollowClick = {
            BracketPathWidgetData(viewModel) { onFollow?.invoke() }
        },
        onUnfollowConfirm = {
            BracketData(viewModel) { onUnfollow?.invoke() }
        },
        onToggleUnfollowDialog = viewModel::toggleConfirmationDialog,
        onDismissLimitDialog = {
            TeldaTorRepository(viewModel, onDismissLimitDialog)
        },
        // The limit dialog's action closes it too (TeldaTorRepository), then reaches the caller.
        onLimitDialogAction = { url -> TeldaTorRepository(viewModel) { onLimitDialogAction?.invoke(url) } }
    )
}

/**
 * Shows the clips title in the theme's list-title size, line height and text case, then the clips
 * grid. In preview mode it shows a grey box instead of the grid.
 */
@Composable
private fun ClipsSection(
    state: ClipFollowableCategoryState,
    contentColor: Int,
    fontFamily: FontFamily,
    categoryIndexMap: HashMap<String, String>?,
    onLoadingChanged: (Boolean) -> Unit,
    onEmptyChanged: (Boolean) -> Unit
) {
    val title = state.theme.lists.title.textCase.applyCase(stringResource(2132018727))
    val theme = state.theme
    Text(
        text = title,
        modifier = Modifier
            .padding(start = 12.dp, top = SectionTitleTopPadding, bottom = 16.dp)
            .wrapContentHeight(),
        color = Color(contentColor),
        fontSize = theme.lists.title.textSize.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = theme.lists.title.lineHeight.sp
    )

    // Placeholder for previews, where the list can't load
    if (LocalInspectionMode.current) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(226.dp)
                .padding(horizontal = 12.dp)
                .background(Color.LightGray, RectangleShape)
        )
    } else {
        // The grid asks for at most 20 square cells. The caller's categoryIndexMap is passed as
        // context, and it may be null.
        val dataModel = StorytellerClipsDataModel(
            collection = "",
            displayLimit = 20,
            cellType = StorytellerListViewCellType.SQUARE,
            context = categoryIndexMap
        )
        // A new delegate wrapping both callbacks is built on every recomposition of this section.
        // Loading and empty reports from the grid go through it to the view-model handlers.
        val delegate = CategoryListDelegate(onLoadingChanged, onEmptyChanged)
        val listState = rememberLazyListState()
        StorytellerClipsGrid(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            dataModel = dataModel,
            delegate = delegate,
            showHeader = false,
            searchState = state.searchInput
        )
    }
}

/**
 * Runs onOpened and recolours the window when the effect enters composition, and again whenever
 * system dark mode flips while it stays composed. If the context is not itself an Activity, the
 * window lookup yields null and only onOpened runs. The dispose block is empty, so the colours
 * remain after the layout closes.
 */
@Composable
private fun FollowableLayoutOpenedEffect(onOpened: () -> Unit) {
    val isDarkTheme = isSystemInDarkTheme()
    val context = LocalContext.current
    DisposableEffect(isDarkTheme) {
        onOpened()
        val window = (context as? Activity)?.window
        if (window != null) {
            ApplyWindowColor(
                window,
                if (isDarkTheme) android.graphics.Color.BLACK else android.graphics.Color.WHITE
            )
        }
        onDispose { }
    }
}

/**
 * Shows the stories title with the same styling as the clips title, then a 226dp-high stories row.
 * In preview mode it shows a grey box of that height instead.
 */
@Composable
private fun StoriesSection(
    state: ClipFollowableCategoryState,
    contentColor: Int,
    fontFamily: FontFamily,
    categoryIndexMap: HashMap<String, String>?,
    onLoadingChanged: (Boolean) -> Unit,
    onEmptyChanged: (Boolean) -> Unit
) {
    val title = state.theme.lists.title.textCase.applyCase(stringResource(2132018748))
    val theme = state.theme
    Text(
        text = title,
        modifier = Modifier
            .padding(start = 12.dp, top = SectionTitleTopPadding, bottom = 16.dp)
            .wrapContentHeight(),
        color = Color(contentColor),
        fontSize = theme.lists.title.textSize.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = fontFamily,
        lineHeight = theme.lists.title.lineHeight.sp
    )

    // Placeholder for previews, where the list can't load
    if (LocalInspectionMode.current) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(226.dp)
                .padding(horizontal = 12.dp)
                .background(Color.LightGray, RectangleShape)
        )
    } else {
        // The row is given no categories, a limit of 20 square cells, the caller's
        // categoryIndexMap as context and the current search input. A fresh delegate reports its
        // loading and empty changes.
        StorytellerStoriesRow(
            modifier = Modifier
                .fillMaxWidth()
                .height(226.dp),
            dataModel = StorytellerStoriesDataModel(
                categories = emptyList(),
                displayLimit = 20,
                cellType = StorytellerListViewCellType.SQUARE,
                context = categoryIndexMap
            ),
            delegate = CategoryListDelegate(onLoadingChanged, onEmptyChanged),
            searchInput = state.searchInput
        )
    }
}
