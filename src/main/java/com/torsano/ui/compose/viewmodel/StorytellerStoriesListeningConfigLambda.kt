/*
 * Applies an auto-reload config by caching its theme on the view model, then passing the duration
 * and enabled flag to auto-reloading.
 */
package com.torsano.ui.compose.viewmodel

import com.torsano.feed.StoryAutoReloadConfig

internal suspend fun StorytellerStoriesEntryPointViewModel.applyStoryAutoReloadConfig(
    config: StoryAutoReloadConfig,
) {
    val theme = config.theme
    cachedTheme = theme
    setAutoReloading(config.durationMs, config.enabled)
}
