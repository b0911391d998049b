package com.pl.barcelona.onboarding.components

import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.e0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.v_2
import androidx.compose.ui.text.style.f_2

import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

internal val NativeSsoFlowAlertDialogText: (Composer, Int) -> Unit = { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifier = b_2.r(Modifier, 0.0f, 2, 1)
        val text = com.uber.rxdogtag.p_2.A(composer, 2132018287)
        val typography: e0_2 = typography(BarcelonaFont.CONDENSED)
        // Passes typography.j unchanged, with no size or weight override as the title has.
        d0_2.b(
            text, modifier, v_2.b, 0L, null, null, null, 0L, null, f_2(3), 0L, 0, false, 0, 0, null, typography.j,
            composer, 432, 0, 65016
        )
    }
}
