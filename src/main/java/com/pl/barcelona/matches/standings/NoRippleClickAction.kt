/*
 * Function object that forwards each invocation to the stored dismiss callback.
 */
package com.pl.barcelona.matches.standings

class NoRippleClickAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}
