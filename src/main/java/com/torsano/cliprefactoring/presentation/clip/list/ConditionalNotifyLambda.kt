/*
 * When enabled, invoke sends ClipModel.EMPTY to onEvent; when disabled, it does nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import clip2.ClipModel

class ConditionalNotifyLambda(
    private val enabled: Boolean,
    private val onEvent: (ClipModel?) -> Unit
) {

    suspend operator fun invoke() {
        if (enabled) {
            onEvent(ClipModel.EMPTY)
        }
    }
}
