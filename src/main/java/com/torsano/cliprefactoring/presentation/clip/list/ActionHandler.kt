/*
 * Handles a tapped clip action. It first hands the action to the tab switcher, then finds the clip
 * it names in the view model's current list and records one analytics click. Ad clips go to the ad
 * event tracker, along with their primary-action details and ad metadata. Other clips go to the
 * clip activity tracker. Both branches read the clip key, search params, list total and mute state
 * from the same view model.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel
import com.torsano.domain.entities.Action
import com.torsano.cliprefactoring.presentation.clip.tabs.TabSwitcher

internal class ActionHandler(
    private val tabSwitcher: TabSwitcher,
    private val viewModel: BraneTraViewModel,
) : (Action) -> Unit {
    override fun invoke(action: Action) {
        // Runs before any lookup, so the tab switch happens even when no list is loaded or the
        // clip id is not found.
        tabSwitcher(action)
        val braneTra = viewModel.uiState.value.braneTra ?: return
        val clip = braneTra.clips.firstOrNull { it.id == action.clipId } ?: return
        val clipsByKey = viewModel.clipAnalyticsHolder.clipsByKey

        val primaryAction = clip.primaryAction
        if (clip.isAd) {
            viewModel.adEventTracker.trackAdActionClick(
                clip.subtitle,
                clip.type,
                clip.title,
                primaryAction != null,
                primaryAction?.type?.name,
                primaryAction?.deepLink,
                primaryAction?.url,
                viewModel.clipKey.collection,
                viewModel.searchParams,
                clip.standardAdMetaData?.adFormat,
                clip.standardAdMetaData?.googleAdResponseId,
                clip.pageType,
                viewModel.clipKey.type,
                clip.sortOrder,
                clip.categories,
                braneTra.total,
                viewModel.uiState.value.isMuted,
                clip.durationSeconds,
                clipsByKey,
            )
        } else {
            viewModel.clipActivityTracker.trackActionClick(
                clip,
                clip.sortOrder,
                viewModel.clipKey.collection,
                viewModel.searchParams,
                viewModel.clipKey.type,
                braneTra.total,
                clip.type,
                clip.isViewed,
                "primary",
                null,
                primaryAction,
                viewModel.uiState.value.isMuted,
                clipsByKey,
            )
        }
    }
}
