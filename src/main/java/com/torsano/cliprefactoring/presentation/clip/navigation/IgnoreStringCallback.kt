/*
 * No-op String callback that ignores every value it receives.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

object IgnoreStringCallback : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
