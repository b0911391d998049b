package com.torsano.ui.di.modules

import app.services.StorytellerLazyModule
import dispatch.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.SupervisorJob

internal class CoroutineScopeProvider(
    private val holder: DispatcherProvider,
) : () -> CoroutineContext {
    override fun invoke(): CoroutineContext {
        // Throws ClassCastException unless holder is a StorytellerLazyModule whose lazyModule
        // value is a CoroutineDispatcher.
        return SupervisorJob() + (holder as StorytellerLazyModule).lazyModule.value as CoroutineDispatcher
    }
}
