/*
 * Negates its Int argument; the forward exit transition uses it so that screens leave to the left.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

object NegateIntConverter : (Int) -> Int {
    override fun invoke(p1: Int): Int = -p1
}
