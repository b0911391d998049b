package com.torsano.ui.di.modules

import kotlinx.coroutines.Dispatchers

internal object ConfigValueProvider : () -> Any {
    override fun invoke(): Any {
        // The main dispatcher that runs at once when already on the main thread.
        return Dispatchers.Main.immediate
    }
}
