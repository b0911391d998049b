package com.pl.barcelona.core.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects every effect and hands it to content within this coroutine scope.
internal suspend fun <T> CoroutineScope.collectEffects(
    effectFlow: Flow<T>,
    content: CoroutineScope.(T) -> Unit
) = effectFlow.collect { effect -> content(effect) }
