/*
 * Builds a modifier that runs VisualTransformationToggle on the shared MutableState when clicked.
 * It keeps one remembered value as the click's interaction source across compositions.
 * TextInputContent passes an instance of this class to a_2.c together with the password icon's
 * modifier.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.interaction.l_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation

import com.google.ads.interactivemedia.v3.internal.A_2

class VisualTransformationClickable(
    private val visualTransformation: MutableState<VisualTransformation>
) : Function3<Modifier, Composer, Int, Modifier> {

    /**
     * The Int argument is never read.
     */
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        unused: Int
    ): Modifier {
        val composerImpl = composer as ComposerImpl
        // Remembered interaction source, created on first composition
        val remembered = A_2.h(composerImpl, 1546575823, 2001583796)
        // A new value comes from Y_2.e only when the remembered slot equals h_2.a. In either case
        // the result is cast to l_2.
        val interactionSource = (if (remembered == androidx.compose.runtime.h_2.a) {
            androidx.compose.animation.core.Y_2.e(composerImpl)
        } else {
            remembered
        }) as l_2
        composerImpl.p(false)
        // Clickable without ripple indication
        val clickable = androidx.compose.foundation.d_2.j(
            modifier,
            interactionSource,
            null,
            false,
            null,
            VisualTransformationToggle(visualTransformation),
            28
        )
        // The second p(false) follows the clickable modifier, just as the first follows the
        // remember step.
        composerImpl.p(false)
        return clickable
    }


}
