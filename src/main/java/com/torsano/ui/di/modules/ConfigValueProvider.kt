package com.torsano.ui.di.modules

import kotlinx.coroutines.H_2
import threading.d_2
import yg.j

internal object ConfigValueProvider : () -> Any {
    override fun invoke(): Any {
        val root = H_2.a
        // Throws ClassCastException if j.a is not a threading d_2.
        return (j.a as d_2).i
    }
}
