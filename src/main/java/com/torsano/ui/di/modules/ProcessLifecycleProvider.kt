package com.torsano.ui.di.modules

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

internal object ProcessLifecycleProvider : () -> LifecycleOwner {
    /**
     * Returns the process lifecycle owner; no new instance is built.
     */
    override fun invoke(): LifecycleOwner {
        return ProcessLifecycleOwner.get()
    }
}
