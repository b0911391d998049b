/*
 * Forwards each new value with surrounding whitespace trimmed, so " ab " becomes "ab".
 */
package com.pl.barcelona.core.compose

internal class TextInputValueChange(
    private val onValueChange: (String) -> Unit
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        onValueChange(it.trim())
    }


}
