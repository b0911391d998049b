package com.pl.barcelona.onboarding.components

import androidx.compose.runtime.Composer

internal val NativeSsoFlowAlertDialogEmptyContent: (Composer, Int) -> Unit = { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    }
}
