/*
 * Wraps a BooleanValueSetter as a plain Boolean callback, passing each flag through unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

internal class BooleanForwardLambda(
    private val setter: BooleanValueSetter,
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) = setter(flag)
}
