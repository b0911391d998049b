package com.torsano.cliprefactoring.presentation.clip.list

/**
 * Callback that does nothing.
 */
object EmptyAction : Function0<Unit> {
    /**
     * The body is left empty so invoking this has no effect.
     */
    override fun invoke() {
    }
}
