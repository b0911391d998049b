package com.pl.barcelona.core.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.K_2
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.u_2

class VisualTransformationToggle(
    private val visualTransformation: MutableState<VisualTransformation>
) : Function0<Unit> {

    /**
     * Any value other than K_2.d switches to K_2.d, and K_2.d switches to a fresh u_2 instance.
     */
    override fun invoke() {
        visualTransformation.value = if (visualTransformation.value == K_2.d) {
            u_2()
        } else {
            K_2.d
        }
    }


}
