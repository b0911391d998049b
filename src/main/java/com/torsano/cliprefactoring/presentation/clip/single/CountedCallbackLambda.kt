/*
 * Each invocation increments the clip's play count before running the callback.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import clip2.ClipModel

class CountedCallbackLambda(
    private val clip: ClipModel,
    private val callback: () -> Unit,
) {
    operator fun invoke() {
        clip.playCount++
        callback()
    }
}
