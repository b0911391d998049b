package com.torsano.ui.pager

/**
 * Action that does nothing.
 */
internal class NoOpUnitAction : () -> Unit {
    override fun invoke() {
        Unit
    }

    companion object {
        /**
         * One shared instance, since the class has no state.
         */
        val INSTANCE = NoOpUnitAction()
    }
}
