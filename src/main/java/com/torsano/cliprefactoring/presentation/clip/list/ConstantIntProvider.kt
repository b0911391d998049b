/*
 * Returns the same Int given at construction on every call, exposed as a () -> Int.
 */
package com.torsano.cliprefactoring.presentation.clip.list

class ConstantIntProvider(private val value: Int) : () -> Int {
    override fun invoke(): Int = value
}
