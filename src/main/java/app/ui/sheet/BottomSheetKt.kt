/*
 * Builds a Compose modal bottom sheet that loads a URL and shows a spinner, a WebView or an error
 * view, driven by a per-URL StateFlow of UiState. UrlSheetContent hosts the Material3
 * ModalBottomSheet and uses sheetValueToConfig to remember the height the sheet last settled at.
 * It passes that height into StorytellerBottomSheetContent, which collects the flow and picks the
 * child view. Dismissal by swipe, outside tap or the in-sheet paths reports the remembered height
 * through onDismiss. BindSheetWindow is independent and re-shows the system bars on the hosting
 * dialog window.
 */
package app.ui.sheet

import android.webkit.WebView

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.torsano.ui.bottomsheet.BottomSheetConfig

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Packed 32-bit ARGB values whose leading byte is alpha, so 0xB2 gives 178/255, about 70% opacity.
 */
val surfaceColor = Color(0xB21A1A1A)
val containerColor = Color(0xB2FFFFFF)
val progressIndicatorColor = Color(0xFF1C62EB)
val handleColor = Color.White
val loadingIndicatorColor = Color(0x4D3C3C43)
/**
 * Plain floats turned into dp at each use. In DragHandle, topPadding sets the strip height,
 * contentTopPadding the handle width, handleSpacing the handle height and handleStrokeWidth its
 * corner radius.
 */
const val cornerRadius = 8f
const val topPadding = 30f
const val contentTopPadding = 32f
const val handleSpacing = 4f
const val handleStrokeWidth = 2f
const val halfSheetHeight = 120f

/** Maps the Material3 [SheetValue] state to our semantic [BottomSheetConfig]. */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.sheetValueToConfig(): BottomSheetConfig? = when (currentValue) {
    // Hidden yields null so callers can fall back to a height they already hold; a sheet resting
    // partially open yields HALF.
    SheetValue.Hidden -> null
    SheetValue.Expanded -> BottomSheetConfig.FULL
    SheetValue.PartiallyExpanded -> BottomSheetConfig.HALF
}

/**
 * Applies window-level adjustments to the dialog window that hosts the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BindSheetWindow(
    sheetState: SheetState,
) {
    val rootView = LocalView.current
    var rootInsetsController: WindowInsetsControllerCompat? = remember<WindowInsetsControllerCompat?> { null }
    // When the sheet is shown in a dialog, the parent of the composition's view implements
    // DialogWindowProvider.
    val dest = rootView.parent

    // Only a sheet hosted in a dialog window exposes that window.
    val window = (dest as? DialogWindowProvider)?.window
    if (window != null) {
        // Keyed on targetValue, so the effect reruns each time the sheet heads to a new value,
        // such as Expanded to Hidden. The empty onDispose leaves the bars as they are when the key
        // changes or the sheet leaves.
        DisposableEffect(sheetState.targetValue) {
            val insetsController = rootInsetsController
                ?: WindowInsetsControllerCompat(window, rootView).also { rootInsetsController = it }
            // systemBars covers both the status bar and the navigation bar.
            insetsController.show(WindowInsetsCompat.Type.systemBars())

            onDispose { }
        }
    }
}

/**
 * Shows the given [WebView] inside the sheet. In inspection mode a placeholder
 * is drawn instead, since the WebView cannot render there.
 */
@Composable
fun WebViewSheetContent(
    webView: WebView,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // LocalInspectionMode is true in design-time previews, where the placeholder box is drawn
    // instead.
    if (LocalInspectionMode.current) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(Color.LightGray)
        ) {
            Text(
                text = "StorytellerBottomSheet WebView content",
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 20.dp),
                fontSize = 24.sp,
                textAlign = TextAlign.Center
            )
        }
    } else {
        val scrollState = rememberScrollState()
        // Intercept system back while the WebView sheet is open.
        BackHandler {
            // Back first walks the WebView's own history. Only when there is no earlier page does
            // it close the sheet, so two loaded pages need two back presses before dismissal.
            if (webView.canGoBack()) webView.goBack() else onDismiss()
        }
        // The factory hands back the caller's WebView instead of creating one, so the page shown
        // is whatever that object already holds.
        AndroidView(
            factory = { webView },
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        )
    }
}

/**
 * Modal bottom sheet that loads [url] and shows its content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UrlSheetContent(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    url: String,
    sheetHeight: BottomSheetConfig?,
    onLoadingStateListener: (String) -> StateFlow<UiState?>,
    onDismiss: (BottomSheetConfig?) -> Unit,
    onRetryClick: (String) -> Unit,
) {
    val isDarkTheme = isSystemInDarkTheme()
    val coroutineScope = rememberCoroutineScope()
    // Starts from the incoming height and is Compose state, so updating it recomposes the sheet
    // body with the new height.
    var previousSheetHeight by remember { mutableStateOf(sheetHeight) }

    // Track the height the sheet currently settles at.
    LaunchedEffect(sheetState.currentValue) {
        // Runs whenever the settled value changes. A Hidden sheet maps to null and falls back to
        // the sheetHeight parameter.
        previousSheetHeight = sheetState.sheetValueToConfig() ?: sheetHeight
    }

    // Outside taps and swipe-downs arrive here and report the last remembered height.
    ModalBottomSheet(
        onDismissRequest = { onDismiss(previousSheetHeight) },
        modifier = modifier.statusBarsPadding(),
        sheetState = sheetState,
        shape = RoundedCornerShape(cornerRadius.dp),
        dragHandle = { DragHandle(isDarkTheme) },
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
    ) {
        // Passes the dark-theme flag as isRetractable and falls back to FULL when no height is
        // known. bottomSheetDismiss animates the sheet closed first and calls onDismiss once that
        // coroutine completes; invokeOnCompletion also fires if the coroutine is cancelled.
        StorytellerBottomSheetContent(
            isRetractable = isDarkTheme,
            onLoadingStateListener = onLoadingStateListener,
            sheetHeight = previousSheetHeight ?: BottomSheetConfig.FULL,
            url = url,
            onRetryClick = onRetryClick,
            bottomSheetDismiss = {
                coroutineScope.launch { sheetState.hide() }
                    .invokeOnCompletion { onDismiss(previousSheetHeight) }
            },
        )
    }
}

/**
 * Sheet body that switches between loading, web and error content depending on
 * the loading state of [url].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StorytellerBottomSheetContent(
    isRetractable: Boolean,
    onLoadingStateListener: (String) -> StateFlow<UiState?>,
    sheetHeight: BottomSheetConfig,
    url: String,
    onRetryClick: (String) -> Unit,
    bottomSheetDismiss: () -> Unit,
) {
    // The listener is called with url on each recomposition of this function. The resulting flow
    // is only collected while the lifecycle is at least STARTED.
    val externalUrlState = onLoadingStateListener(url).collectAsStateWithLifecycle()

    // Black backdrop in dark theme, white otherwise, filling the whole sheet.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(if (isRetractable) Color.Black else Color.White),
        contentAlignment = Alignment.Center
    ) {
        // The variant of the latest UiState decides the child: spinner while loading, the loaded
        // WebView, or the error view.
        when (val state = externalUrlState.value) {
            is LoadingState -> {
                SheetHeightContent(
                    sheetHeight = sheetHeight,
                    onDismiss = bottomSheetDismiss
                )
            }

            is LoadedState -> {
                WebViewSheetContent(
                    webView = state.webView,
                    onDismiss = bottomSheetDismiss
                )
            }

            is ErrorState -> {
                // Retry hands the same url back to the caller, which is expected to restart the
                // load.
                BottomSheetError.renderErrorSheet(
                    sheetHeight = sheetHeight,
                    isDarkTheme = isRetractable,
                    onRetryClick = { onRetryClick(url) }
                )
            }

            // Before any state exists, and for any other UiState subtype, nothing is drawn and
            // only the backdrop shows.
            null -> {

            }

            else -> {

            }
        }
    }
}

/**
 * Loading view: back presses close the sheet while the page is still loading.
 */
@Composable
fun SheetHeightContent(
    modifier: Modifier = Modifier,
    sheetHeight: BottomSheetConfig,
    onDismiss: () -> Unit,
) {
    BackHandler {
        onDismiss()
    }
    // Progress indicator, pushed down from the top in the half-height sheet.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = if (sheetHeight == BottomSheetConfig.HALF) Alignment.TopCenter else Alignment.Center
    ) {
        // HALF aligns the ring to the top and pushes it 120dp down; FULL centres it with no
        // padding. Previews draw a fixed ring half filled, while runtime shows the indeterminate
        // spinning one.
        if (LocalInspectionMode.current) {
            CircularProgressIndicator(
                progress = { 0.5f },
                modifier = Modifier
                    .padding(top = if (sheetHeight == BottomSheetConfig.HALF) halfSheetHeight.dp else 0.dp),
                color = progressIndicatorColor
            )
        } else {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(top = if (sheetHeight == BottomSheetConfig.HALF) halfSheetHeight.dp else 0.dp),
                color = progressIndicatorColor
            )
        }
    }
}

/**
 * Drag handle shown at the top of the sheet.
 */
@Composable
fun DragHandle(isSheetEnabled: Boolean) {
    // A strip 30dp tall whose top corners are rounded 8dp, matching the sheet's own shape.
    // UrlSheetContent passes the dark-theme flag as isSheetEnabled, so the strip is black in dark
    // theme.
    Box(
        modifier = Modifier
            .height(topPadding.dp)
            .fillMaxWidth()
            .background(
                color = if (isSheetEnabled) Color.Black else Color.White,
                shape = RoundedCornerShape(
                    topStart = cornerRadius.dp,
                    topEnd = cornerRadius.dp
                ),
            ),
    ) {
        // A centred pill 32dp wide and 4dp tall with 2dp corners: white in dark theme and
        // translucent grey in light theme.
        Box(
            modifier = Modifier
                .width(contentTopPadding.dp)
                .height(handleSpacing.dp)
                .align(Alignment.Center)
                .background(
                    color = if (isSheetEnabled) handleColor else loadingIndicatorColor,
                    shape = RoundedCornerShape(size = handleStrokeWidth.dp)
                )
        )
    }
}
