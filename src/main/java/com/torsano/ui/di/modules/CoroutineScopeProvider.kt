package com.torsano.ui.di.modules

import dispatchers.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.d_2
import kotlinx.coroutines.j0_2
import kotlinx.coroutines.z_2
import providers.DefaultDispatcherProvider

internal class CoroutineScopeProvider(
    private val holder: DispatcherProvider,
) : () -> CoroutineContext {
    override fun invoke(): CoroutineContext {
        // Throws ClassCastException unless holder is a DefaultDispatcherProvider whose lazyModule
        // value is a j0_2.
        return d_2.d(z_2.e(), (holder as DefaultDispatcherProvider).lazyModule.value as j0_2)
    }
}
