/*
 * Identity Int function that returns its argument unchanged; it serves as the forward enter slide
 * offset.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

object IntValueConverter : (Int) -> Int {
    override fun invoke(p1: Int): Int = p1
}
