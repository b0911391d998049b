package ui.state

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import app.timing.ClipTvAnalyticsServiceImpl
import app.timing.TimingListener

/**
 * The TV pager's pause: stops the current clip's view timer that the resume started
 * (PagerResumeEffect), adding the time since its start to the clip's watched time.
 */
class PauseEffectObserver(private val viewModel: TimingListener) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        val analytics = viewModel as ClipTvAnalyticsServiceImpl
        val clip = analytics.braneTra.clips.getOrNull(analytics.pager.currentPage) ?: return
        val viewTimer = analytics.getValueHolder(clip.id)
        if (viewTimer.hasEnd) {
            viewTimer.durationUs += System.currentTimeMillis() - viewTimer.startUs
            viewTimer.hasEnd = false
        }
    }
}
