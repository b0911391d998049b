package com.torsano.data

import app.ads2.StorytellerDataSource
import kotlinx.coroutines.withContext

/**
 * Reloads the datasource, then runs [fn] on the datasource's background context.
 */
internal suspend fun loadStoryCoroutine(
    repository: StorytellerDataSource,
    adUnitId: String,
    adUnitIdConfig2: String,
    page: String,
    getAd: Boolean,
    fn: suspend () -> Unit,
    ) {
    // fn starts only after the reload returns. If the reload throws, fn never runs.
    repository.reloadDataSource(true, adUnitId, adUnitIdConfig2, page, getAd)

    // This suspends until fn completes, then resumes on the caller's context.
    withContext(repository.backgroundScope) {
        RunSuspendBlockCoroutine(fn).run()
    }
}
