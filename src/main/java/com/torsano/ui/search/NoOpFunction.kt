package com.torsano.ui.search

import app.di2.OnPagerCleared

/**
 * Stateless object, so one shared instance serves every caller.
 */
object NoOpFunction : Function1<OnPagerCleared, Unit> {
    override fun invoke(event: OnPagerCleared) {
        // It does nothing when invoked.
    }

}
