/*
 * Function object that returns, on every call, the Int fixed at construction.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

class ConstantIntProvider internal constructor(
    private val value: Int
) : () -> Int {
    override operator fun invoke() = value
}
