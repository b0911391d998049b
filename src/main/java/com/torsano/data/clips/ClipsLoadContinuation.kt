/*
 * Wraps a ClipRepository fetch in one suspending call that returns its result untyped.
 */
package com.torsano.data.clips

import clips.ClipRepository

/**
 * Resumes [ClipRepository.fetchBraneTra].
 *
 */
internal class ClipsLoadContinuation(
    private val repository: ClipRepository,
) {
    /**
     * Every fetch flag is off and overrideUrl is null.
     */
    suspend fun invoke(): Any? =
        repository.fetchBraneTra(
            fetchFailedClips = false,
            fetchWatchedClips = false,
            fetchDeepLinkedClip = false,
            overrideUrl = null,
        )
}
