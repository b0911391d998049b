package app.clips.util

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.branetra.BraneTraUiModel
import app.clips4.ClipTvFocusHolder
import app.clips4.ClipTvState
import app.timing.ClipTvAnalyticsServiceImpl
import app.timing.TimingListener
import com.torsano.domain.clips.entities.Clip
import com.torsano.ui.tv.videopager.BraneTraRefreshAction
import com.torsano.ui.tv.videopager.DismissClipAndFinish
import com.torsano.ui.tv.videopager.NonScrollingPageCheck
import com.torsano.ui.tv.videopager.PageCountProvider
import com.torsano.ui.tv.videopager.PagerResumeEffect
import com.torsano.ui.tv.videopager.PlayerDisposableEffect
import com.torsano.ui.tv.videopager.PreviousClipAction
import com.torsano.ui.tv.videopager.SettledPageCheck
import com.torsano.ui.tv.videopager.TvSurfacePagerContent
import com.torsano.ui.tv.videopager.VideoPagerPageChangeCollector
import com.torsano.ui.tv.videopager.startAnalytics
import customviews.StoryPlayer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import ui.state.ClipPlaybackController
import ui.state.ClipPlaybackHolder

/**
 * The TV clip screen's vertical video pager: one full-screen clip a page, DPAD down/up move to the
 * next/previous clip, back closes the screen. onClipChanged gets each clip the pager settles on.
 */
@Composable
fun ClipsContent(
    state: ClipTvState,
    player: StoryPlayer,
    focus: ClipTvFocusHolder,
    analytics: TimingListener,
    onClipChanged: (Clip) -> Unit
) {
    // Nothing to page through until the feed has loaded.
    val braneTra = state.braneTra ?: return
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pager = rememberPagerState(state.initialPagerPosition, 0f, PageCountProvider(braneTra))
    val coordinator = remember(pager, scope) { ClipPlaybackHolder(pager, scope) }
    // One playback controller a clip id while its page is composed (VerticalPageContent).
    val cache = remember { mutableMapOf<String, ClipPlaybackController>() }

    observeClipEffects(braneTra, pager, player, analytics)
    LaunchedEffect(pager.currentPage, VideoPagerPageChangeCollector(onClipChanged, braneTra, pager))
    // The shared player gets a fresh ExoPlayer for the pager (as the story pager's playback makes
    // one); leaving the pager unbinds it.
    DisposableEffect(player) {
        player.setPlaying(false, false)
        PlayerDisposableEffect(player, context)(this)
    }
    BackHandler(onBack = DismissClipAndFinish(analytics, context))
    LaunchedEffect(focus) { focus.pagerFocusRequester.requestFocus() }

    Box(
        Modifier
            .fillMaxSize()
            .focusRequester(focus.pagerFocusRequester)
            .onKeyEvent { event ->
                event.type == KeyEventType.KeyDown && when (event.key) {
                    Key.DirectionDown -> SettledPageCheck(coordinator, BraneTraRefreshAction(analytics))()
                    Key.DirectionUp -> NonScrollingPageCheck(coordinator, PreviousClipAction(analytics))()
                    else -> false
                }
            }
            .focusable()
    ) {
        TvSurfacePagerContent(pager, braneTra, cache, coordinator, analytics, player)
    }
}

/**
 * The pager's analytics: the service learns the feed, pager and player (startAnalytics, run while
 * composing so that the resume effect below finds them), and each resume/pause starts/stops the
 * current clip's view timer. startAnalytics runs once per service: its trackers keep running, and
 * a later feed of the collection reaches the service through the view model (braneTraController).
 */
@Composable
fun observeClipEffects(
    braneTra: BraneTraUiModel,
    pager: PagerState,
    player: StoryPlayer,
    analytics: TimingListener
) {
    remember(analytics) {
        (analytics as ClipTvAnalyticsServiceImpl).scope.launch(start = CoroutineStart.UNDISPATCHED) {
            startAnalytics(analytics, braneTra, pager, player)
        }
    }
    LifecycleResumeEffect(analytics) { PagerResumeEffect(analytics)(this) }
}
