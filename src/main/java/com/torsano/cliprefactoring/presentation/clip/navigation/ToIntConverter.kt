/*
 * Identity Int function; the back-navigation exit transition uses it so that screens leave to the
 * right.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

object ToIntConverter : (Int) -> Int {
    override fun invoke(p1: Int): Int = p1
}
