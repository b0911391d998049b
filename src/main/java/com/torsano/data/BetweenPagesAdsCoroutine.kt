package com.torsano.data

import app.ads2.StoriesAdsController
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import kotlinx.coroutines.coroutineScope
import app.settings.SettingsRepositoryImpl

// Loads ads either between pages or for the pages, depending on the ads configuration.
internal suspend fun betweenPagesAdsCoroutine(owner: StoriesAdsController, pages: List<Page>) {
    // Any value other than BetweenPages, including null, falls through to loading pages.
    if ((owner.settingRepository as SettingsRepositoryImpl).loadSettings().settings.value is StoryAdsConfiguration.BetweenPages) {
        // coroutineScope makes this call wait until everything launched inside finishes.
        coroutineScope { loadAdsCoroutine(owner, pages) }
    } else {
        coroutineScope { loadPagesCoroutine(owner, pages) }
    }
}
