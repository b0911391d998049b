/*
 * Wraps a click callback in a function object that forwards each invocation unchanged.
 */
package com.pl.barcelona.core.compose

internal class ButtonGroupOnClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
