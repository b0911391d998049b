package com.torsano.ui.di.modules

import androidx.lifecycle.L_2

internal object ProcessLifecycleProvider : () -> L_2 {
    /**
     * Returns whatever L_2.l holds at call time; no new instance is built.
     */
    override fun invoke(): L_2 {
        return L_2.l
    }
}
