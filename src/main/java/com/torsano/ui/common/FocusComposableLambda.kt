package com.torsano.ui.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import androidx.compose.ui.focus.p_2
import shared.requestFocusWithKeyboard

class FocusComposableLambda(
    private val modifier: p_2,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming Int is ignored; the captured changed value is passed with its lowest bit set.
     */
    override fun invoke(composer: Composer, unused: Int) {
        requestFocusWithKeyboard(modifier, composer, c_2.f0(changed or 1))
    }
}
