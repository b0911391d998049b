package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.Composable

/** An empty slot of the alert dialog. */
internal val NativeSsoFlowAlertDialogEmptyContent: @Composable () -> Unit = {}
