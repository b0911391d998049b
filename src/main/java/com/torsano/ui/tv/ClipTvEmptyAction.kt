/*
 * No-op zero-argument callback, shared as a single instance.
 */
package com.torsano.ui.tv

object ClipTvEmptyAction : () -> Unit {
    override fun invoke() {}
}
