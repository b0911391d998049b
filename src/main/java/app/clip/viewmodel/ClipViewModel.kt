/*
 * A ViewModel with no logic of its own that holds the clip cache, mute manager, analytics trackers
 * and visibility counter as public properties, so they live as long as the ViewModel.
 */
package app.clip.viewmodel

import androidx.lifecycle.ViewModel

import clipcache.ClipCache

import app.interactions.ActivityTrackerInterface
import app.interactions.ClipAdsAnalytics

import app.util.AtomicCounter

import mute.GlobalMuteStateManager

/**
 * clipSource is nullable, so callers must handle a missing cache.
 */
internal class ClipViewModel(
    val clipSource: ClipCache?,
    val globalMuteStateManager: GlobalMuteStateManager,
    val clipAnalyticsManager: ActivityTrackerInterface,
    val clipAdsAnalyticsManager: ClipAdsAnalytics,
    val playerVisibilityTracker: AtomicCounter,
) : ViewModel()
