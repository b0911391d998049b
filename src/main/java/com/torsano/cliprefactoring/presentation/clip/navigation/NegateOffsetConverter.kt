/*
 * Negates its Int argument; the back-navigation enter transition uses it so that screens arrive
 * from the left.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

object NegateOffsetConverter : (Int) -> Int {
    override fun invoke(p1: Int): Int = -p1
}
