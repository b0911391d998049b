package com.pl.barcelona.core.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.PasswordVisualTransformation

class VisualTransformationToggle(
    private val visualTransformation: MutableState<VisualTransformation>
) : Function0<Unit> {

    /**
     * Any value other than None switches to None, and None switches to a fresh password
     * transformation.
     */
    override fun invoke() {
        visualTransformation.value = if (visualTransformation.value == VisualTransformation.None) {
            PasswordVisualTransformation()
        } else {
            VisualTransformation.None
        }
    }


}
