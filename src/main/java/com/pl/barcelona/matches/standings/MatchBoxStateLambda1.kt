package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.s_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

internal class MatchBoxStateLambda1 {
    companion object {
        /**
         * The Box fills the receiver's whole area, so contentAlignment places the label relative
         * to all of it, not just the text's size.
         */
        val INSTANCE: @Composable s_2.() -> Unit = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = androidx.compose.ui.b_2.h
            ) {
                // The looked-up text is uppercased before display, so the stored text's own casing
                // never shows.
                val upperCase = com.uber.rxdogtag.p_2.A(currentComposer, 2132018645).uppercase()
                val style = typography(BarcelonaFont.CONDENSED).j
                Text(
                    text = upperCase,
                    color = androidx.compose.ui.graphics.v_2.b,
                    fontWeight = androidx.compose.ui.text.font.v_2.l,
                    style = style
                )
            }
        }
    }
}
