/*
 * Binds one clip to an optional click callback, giving a no-argument click handler.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

internal class ItemClickLambda(
    private val item: clip2.ClipModel,
    private val callback: Function1<clip2.ClipModel, Unit>?,
) : Function0<Unit> {
    override fun invoke() {
        // When the callback is null, nothing happens.
        callback?.invoke(item)
    }
}
