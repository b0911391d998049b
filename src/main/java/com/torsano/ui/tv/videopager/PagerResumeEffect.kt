/*
 * Resume handler for the pager's lifecycle effect: on resume it finds the timer for the clip on
 * the current page, marks and time-stamps it once, then returns a pause observer built from the
 * same listener.
 */
package com.torsano.ui.tv.videopager

import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.timing.ClipTvAnalyticsServiceImpl
import app.timing.TimingListener
import ui.state.PauseEffectObserver

internal class PagerResumeEffect(private val viewModel: TimingListener) {
    operator fun invoke(scope: LifecycleResumePauseEffectScope): PauseEffectObserver {
        // Throws unless viewModel is a ClipTvAnalyticsServiceImpl; a null braneTra skips timing.
        val analytics = this.viewModel as ClipTvAnalyticsServiceImpl

        // Start engagement tracking if not already started
        analytics.braneTra?.let { braneTra ->
            val currentClipId = braneTra.clips[analytics.pager.currentPage].id
            val viewTimer = analytics.getValueHolder(currentClipId)

            // A timer whose hasEnd is already true is left untouched, so a later resume does not
            // overwrite its startUs.
            if (!viewTimer.hasEnd) {
                viewTimer.apply {
                    hasEnd = true
                    startUs = System.currentTimeMillis().toLong()
                }
            }
        }

        return PauseEffectObserver(viewModel)
    }
}
