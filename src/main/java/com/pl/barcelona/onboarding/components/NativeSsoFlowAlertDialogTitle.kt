package com.pl.barcelona.onboarding.components

import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.e0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.I_2
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.style.f_2

import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

import kotlin.collections.y

internal val NativeSsoFlowAlertDialogTitle: (Composer, Int) -> Unit = { composer: Composer, changed: Int ->
    if ((changed and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifier = b_2.r(Modifier, 0.0f, 2, 1)
        val title = com.uber.rxdogtag.p_2.A(composer, 2132018286)
        val typography: e0_2 = typography(BarcelonaFont.CONDENSED)
        val fontSize = y.p(18)
        // Unlike the dialog text, which passes typography.j as is, the title builds its style from
        // it together with fontSize.
        val style = I_2.a(typography.j, 0L, fontSize, null, null, null, 0L, 0, 0L, null, null, 16777213)
        val fontWeight = v_2.k
        d0_2.b(
            title, modifier, androidx.compose.ui.graphics.v_2.b, 0L, null, fontWeight, null, 0L, null, f_2(3), 0L, 0,
            false, 0, 0, null, style, composer, 197040, 0, 64984
        )
    }
}
