/*
 * Failure hides; otherwise visible unless the latest click came from clips, which no-result or
 * force overrides.
 */
package com.torsano.ui.search

internal class SearchVisibilityCombiner {

    suspend operator fun invoke(
        latestIsClickFromClips: Boolean?,
        latestIsNoResult: Boolean,
        isFail: Boolean,
        force: Boolean
    ): Boolean = if (isFail) false else latestIsClickFromClips != true || latestIsNoResult || force
}
