/*
 * Binds one clip to an optional callback, so it can be used as a no-argument handler.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

internal class ItemCallbackLambda(
    private val item: clip2.ClipModel,
    private val callback: Function1<clip2.ClipModel, Unit>?,
) : Function0<Unit> {
    override fun invoke() {
        // A null callback makes the call do nothing.
        callback?.invoke(item)
    }
}
