/*
 * Builds the TV clip screen in Compose. ClipCollectionScreen gets a ClipViewModel keyed by
 * collection id, collects its state and event messages, and passes the state and callbacks to
 * ClipTvSplitLayout. The layout tracks a selected clip that starts at the state's pager position.
 * It shares two focus requesters between a top player body and a bottom content body, and paints a
 * vertical gradient from the selected clip's thumbnail colors. PreloadThumbnails fetches that
 * thumbnail with Coil and takes palette colors from it, while ObserveLocalContext shows each event
 * message as a short toast.
 */
package app.clips4

import android.graphics.drawable.BitmapDrawable
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.palette.graphics.Palette
import uiutils.thenIf
import app.compose.rememberViewModelFactory
import app.timing.ClipTvAnalyticsServiceImpl
import androidx.lifecycle.viewmodel.compose.viewModel
import di.DependencyGraph
import coil.ImageLoader
import coil.request.ImageRequest
import com.torsano.data.ClipsScope
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.tv.ContentScreenBody
import com.torsano.ui.tv.PlayerScreenBody
import customviews.StoryPlayer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun ClipCollectionScreen(
    modifier: Modifier,
    collectionId: String,
    collectionTitle: String?
) {
    // The factory runs only when no view model exists yet for the key below, so the dependency
    // graph is read only then.
    val viewModelComponent = rememberViewModelFactory {
        val dependencies = DependencyGraph.getInstance()
        ClipViewModel(
            collectionId,
            collectionTitle,
            dependencies.loadingManager.get(),
            dependencies.storyPlayer.get(),
            dependencies.themeHolder.get()
        )
    }
    // The key holds the collection id, so each collection gets its own view model; reopening the
    // same id reuses the existing one with its original collectionTitle.
    val viewModel: ClipViewModel = viewModel(key = "clip-tv-viewmodel-$collectionId", factory = viewModelComponent)

    // Collects only while the lifecycle is at least started.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    ObserveLocalContext(viewModel.events)

    val braneTraController = viewModel.braneTraController
    val theme = viewModel.themeHolder.currentTheme()
    ClipTvSplitLayout(
        modifier = modifier,
        state = state,
        player = viewModel.player,
        clipsScope = viewModel.clipsScope,
        braneTraController = braneTraController,
        theme = theme,
        onSelect = viewModel::handlePrimaryAction,
        onPlay = viewModel::preloadThumbnails,
        onBack = viewModel::addClipToViewedList
    )
}

/**
 * Column with a top spacer, a fixed-height top slot and a weighted bottom slot.
 * A background is applied only once colors are available.
 */
@Composable
fun ClipTvContent(
    modifier: Modifier,
    backgroundColors: ImmutableList<Color>,
    topContent: @Composable BoxScope.() -> Unit,
    bottomContent: @Composable BoxScope.() -> Unit
) {
    Column(
        modifier = modifier.thenIf(backgroundColors.isNotEmpty()) {
            // With the two palette colors, the dominant color sits at the top and the dark muted
            // color at the bottom.
            background(Brush.verticalGradient(backgroundColors))
        }
    ) {
        // The spacer and the bottom box have equal weights, so they split the height left after
        // the top box equally. Example: in a 900 dp column with a 200 dp top box, each gets 350
        // dp.
        Spacer(Modifier.weight(0.33f))
        Box(
            modifier = Modifier.padding(vertical = 30.dp).fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            topContent()
        }
        // The weight sets this box's height, and the 30 dp vertical padding is taken out of that
        // share.
        Box(
            modifier = Modifier.padding(vertical = 30.dp).fillMaxSize().weight(0.33f),
            contentAlignment = Alignment.CenterStart
        ) {
            bottomContent()
        }
    }
}

@Composable
fun ClipTvSplitLayout(
    modifier: Modifier,
    state: ClipTvState,
    player: StoryPlayer,
    clipsScope: ClipsScope,
    braneTraController: ClipTvAnalyticsServiceImpl,
    theme: UiTheme,
    onSelect: (Clip) -> Unit,
    onPlay: (Clip) -> Unit,
    onBack: (Clip) -> Unit
) {
    // The clip at the initial pager position is selected whenever the state changes
    val selectedClip = remember(state) {
        // Yields null when there is no feed, the clip list is empty or the position is out of
        // range. ClipTvState is a data class, so a new but equal state keeps the current
        // selection.
        mutableStateOf(state.braneTra?.clips?.getOrNull(state.initialPagerPosition))
    }
    // Remembered once, so both bodies keep the same requesters across recompositions.
    val focusRequesters = remember { ClipTvFocusHolder(FocusRequester(), FocusRequester()) }
    // Not keyed by clip, so the previous colors stay on screen until the next thumbnail reports
    // new ones.
    val backgroundColors = remember { mutableStateOf<ImmutableList<Color>>(persistentListOf()) }

    // Reading selectedClip.value here means that changing the selection recomposes this call with
    // the new clip and restarts the load.
    PreloadThumbnails(selectedClip.value) { colors -> backgroundColors.value = colors }

    ClipTvContent(
        modifier.fillMaxSize(),
        backgroundColors.value,
        // The top slot keeps its content's height (the clip's titles); the pager takes the bottom.
        topContent = {
            PlayerScreenBody(state, focusRequesters, braneTraController, clipsScope, theme, onSelect, selectedClip)(this)
        },
        bottomContent = {
            ContentScreenBody(state, player, focusRequesters, braneTraController, selectedClip, onPlay, onBack)(this)
        }
    )
}

/** Loads the clip's thumbnail as a software bitmap and reports colors taken from it. */
@Composable
fun PreloadThumbnails(clip: Clip?, onPreload: (ImmutableList<Color>) -> Unit) {
    val context = LocalContext.current
    // Remembered once per entry into composition, so each screen builds its own loader.
    val loader = remember { ImageLoader(context) }
    val request = remember(clip) {
        // Hardware bitmaps cannot have their pixels read, so Palette needs a software bitmap.
        ImageRequest.Builder(context)
            .data(clip?.thumbnailUrl)
            .allowHardware(false)
            .build()
    }
    // Keyed by clip: a new clip cancels the running load, so a late result for the old clip never
    // reports colors.
    LaunchedEffect(clip) {
        val result = loader.execute(request)
        // Any result without a BitmapDrawable, such as a failed load, ends the effect without
        // reporting.
        val bitmap = (result.drawable as? BitmapDrawable)?.bitmap ?: return@LaunchedEffect
        val palette = Palette.from(bitmap).generate()
        // Black is used for any swatch the palette cannot find.
        val fallback = Color.Black.toArgb()
        onPreload(
            persistentListOf(
                Color(palette.getDominantColor(fallback)),
                Color(palette.getDarkMutedColor(fallback))
            )
        )
    }
}

@Composable
fun ObserveLocalContext(events: SharedFlow<String>) {
    val context = LocalContext.current
    // Runs while this composable stays in composition and uses the context captured at launch.
    LaunchedEffect(events) {
        events.collect { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
