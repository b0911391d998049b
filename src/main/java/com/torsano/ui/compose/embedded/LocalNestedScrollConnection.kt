package com.torsano.ui.compose.embedded

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The nested scroll connection that embedded lists attach to; without a provider each reader gets
 * a new DefaultNestedScrollConnection.
 */
val LocalNestedScrollConnection = staticCompositionLocalOf(LocalNestedScrollConnectionLambda)
