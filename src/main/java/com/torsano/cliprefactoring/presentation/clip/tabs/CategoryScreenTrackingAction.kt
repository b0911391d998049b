/*
 * Sends one analytics event for a tap on the category limit button, tagged with the "Category
 * Screen" nudge. It reads the view model's UI state and builds the followable categories from that
 * state's settings. It then looks up the limit for the current clip's category type and sends that
 * limit's action URL, action type and text, together with clip, feed, search, tab and extras data.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import app.base.ClipUtils
import meldedor.FollowableCategoriesMapper
import app.clip.viewmodel2.ClipViewModel

class CategoryScreenTrackingAction(
    private val viewModel: ClipViewModel,
) : () -> Unit {

    override fun invoke() {
        val clip = viewModel.uiState.value.currentClip
        // Nothing is tracked when there is no current clip.
        if (clip != null) {
            val state = viewModel.uiState.value
            val followableCategories = FollowableCategoriesMapper.fromSettings(
                state.followCategoryStatusModel,
                state.braneTraModel
            )
            val category = clip.clipCategory
            // Limit configured for the category type of the current clip, if any.
            val limit = followableCategories.getCategoryLimit(category?.type)

            // If no limit is found, the element id, tag and CTA text are sent as null through the
            // safe calls.
            ClipUtils.trackLimitActionButtonTapped(
                clipAnalytics = viewModel.clipAnalytics,
                clip = clip,
                position = clip.initialized,
                feedId = viewModel.clipKey.collection,
                searchInput = viewModel.searchQuery,
                tabType = viewModel.uiState.value.currentTabType,
                playbackPosition = viewModel.getClipDuration(),
                duration = clip.isPlaying,
                categoryElementId = limit?.action?.url,
                categoryTag = limit?.action?.type,
                ctaText = limit?.text,
                nudge = "Category Screen",
                extras = viewModel.extras,
            )
        }
    }
}
