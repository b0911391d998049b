/*
 * Composes the body of a bordered text field box: it emits a container layout node and runs the
 * supplied content inside it. It then adds an upper-cased placeholder while the text is blank and,
 * for password fields, a clickable icon. The icon and its click handler share the
 * visualTransformation MutableState. VisualTransformationToggle writes that state and this invoke
 * reads it to pick the icon, so a tap can change the icon on the next composition. The changed
 * flags follow Compose's bit convention for the single content parameter.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.k
import androidx.compose.foundation.layout.n_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.u_2
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.p0_2
import androidx.compose.ui.text.I_2
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.input.K_2
import androidx.compose.ui.text.input.VisualTransformation

import kotlin.collections.y

internal class TextInputContent(
    private val borderColor: Long,
    private val text: String,
    private val placeholder: String,
    private val isPassword: Boolean,
    private val visualTransformation: MutableState<VisualTransformation>
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {


    override fun invoke(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var changedFlags = changed
        // When the caller left the three content bits (mask 0xe) at zero, they are derived from
        // h(content): 4 if it returns true, 2 otherwise. For example, changed 0 with h true gives
        // 4.
        if ((changedFlags and 0xe) == 0) {
            changedFlags = changedFlags or if ((composer as ComposerImpl).h(content)) 4 else 2
        }
        // 0x5b keeps bits 0, 1, 3, 4 and 6, and equality with 18 needs exactly bits 1 and 4 among
        // them. For example, changed 16 with h(content) false gives 18, so x() is checked, while
        // 20 goes straight to the else branch.
        if ((changedFlags and 0x5b) == 18 && (composer as ComposerImpl).x()) {
            (composer as ComposerImpl).K()
        } else {
            val baseModifier = androidx.compose.ui.m_2.d
            val modifier = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.d_2.f(
                    V_2.c(V_2.d(baseModifier, 56), 1.0f),
                    1,
                    borderColor,
                    w.f_2.b(10)
                ),
                12
            )
            val alignment = androidx.compose.ui.b_2.g
            val measurePolicy = k.e(alignment, false)
            val composerImpl = composer as ComposerImpl
            // Captured before the node is emitted so the later check can compare it with G().
            val compoundKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = androidx.compose.ui.a_2.e(composer, modifier)
            val nodeConstructor = androidx.compose.ui.node.g.b
            // Emit the container layout node
            composerImpl.U()
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.d0()
            }
            androidx.compose.runtime.c_2.a0(composer, measurePolicy, androidx.compose.ui.node.g.e)
            androidx.compose.runtime.c_2.a0(composer, localMap, androidx.compose.ui.node.g.d)
            val setCompositeKeyHash = androidx.compose.ui.node.g.f
            // The a_2.w call runs when O is set or when G() no longer matches the hash captured
            // earlier.
            if (composerImpl.O || composerImpl.G() != compoundKeyHash) {
                androidx.privacysandbox.ads.adservices.java.internal.a_2.w(
                    compoundKeyHash,
                    composerImpl,
                    compoundKeyHash,
                    setCompositeKeyHash
                )
            }
            androidx.compose.runtime.c_2.a0(composer, materialized, androidx.compose.ui.node.g.c)
            val boxScope = n_2.a
            // Only the content parameter's bits (0xe) of the flags are passed on to the content
            // lambda.
            content(composer, changedFlags and 0xe)
            // Each Q call with a fixed key is matched by a p(false) after its conditional block,
            // so the calls stay paired whether or not the branch runs.
            composerImpl.Q(-1910760743)
            // Placeholder shown while the input is blank
            if (text.isBlank()) {
                // Whitespace-only text also counts as blank here, and the placeholder is
                // upper-cased, so "email" becomes "EMAIL".
                val placeholderText = placeholder.uppercase()
                val typographyStyles = typography(BarcelonaFont.CONDENSED)
                val fontSize = y.p(18)
                val lineHeight = y.o(21.42)
                // The style starts from the condensed typography's j field, with y.p(18) as font
                // size and y.o(21.42) as line height.
                val style = I_2.a(
                    typographyStyles.j, 0L, fontSize, null, null, null, 0L, 0, lineHeight, null, null, 16646141
                )
                val fontWeight = v_2.i
                d0_2.b(
                    placeholderText, null, androidx.compose.ui.graphics.v_2.d, 0L, null, fontWeight, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, style, composer, 196992, 0, 65498
                )
            }
            composerImpl.p(false)
            composerImpl.Q(-1910746699)
            // Icon that toggles password visibility
            if (isPassword) {
                val alignedModifier = boxScope.a(V_2.h(baseModifier, 26), androidx.compose.ui.b_2.i)
                val clickable = VisualTransformationClickable(visualTransformation)
                val iconModifier = androidx.compose.ui.a_2.c(alignedModifier, p0_2.a, clickable)
                // One of two drawable ids is chosen by whether the current transformation equals
                // K_2.d.
                u_2.a(
                    com.bumptech.glide.d_2.x(
                        if (visualTransformation.value == K_2.d) 2131231433 else 2131231716,
                        composer,
                        0
                    ),
                    null,
                    iconModifier,
                    0L,
                    composer,
                    56,
                    8
                )
            }
            composerImpl.p(false)
            // This p(true) closes the container opened by U(), after both paired p(false) calls.
            composerImpl.p(true)
        }
    }


}
