/*
 * A no-argument callback that asks the analytics service to track the next clip; a listener of any
 * other type makes invoke throw ClassCastException.
 */
package com.torsano.ui.tv.videopager

import app.timing.ClipTvAnalyticsServiceImpl
import app.timing.TimingListener
import kotlin.jvm.internal.Lambda

class BraneTraRefreshAction(private val receiver: TimingListener) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        (receiver as ClipTvAnalyticsServiceImpl).trackNextClip()
    }
}
