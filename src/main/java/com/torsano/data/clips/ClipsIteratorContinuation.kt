/*
 * Wraps a ClipRepository so a single suspending call counts clips for a null id.
 */
package com.torsano.data.clips

import clips.ClipRepository

/**
 * Resumes [ClipRepository.countClipsById].
 *
 */
internal class ClipsIteratorContinuation(
    private val clipsIterator: ClipRepository,
) {
    suspend fun invoke(): Any? = clipsIterator.countClipsById(null)
}
