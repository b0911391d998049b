/*
 * Holds every argument of one TextInput call so that the call can be repeated with the same
 * values. invoke ignores its own changed parameter. The qualified this@ reference reads the stored
 * field instead, which is ORed with 1 before c_2.f0, so a stored 6 becomes 7.
 */
package com.pl.barcelona.core.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class TextInputRecompose(
    private val modifier: Modifier,
    private val text: String,
    private val placeHolder: String,
    private val isPassword: Boolean,
    private val textColor: Long,
    private val borderColor: Long,
    private val onValueChange: (String) -> Unit,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = TextInput(
        modifier,
        text,
        placeHolder,
        isPassword,
        textColor,
        borderColor,
        onValueChange,
        composer,
        androidx.compose.runtime.c_2.f0(this@TextInputRecompose.changed or 1),
        defaultBits
    )

}
