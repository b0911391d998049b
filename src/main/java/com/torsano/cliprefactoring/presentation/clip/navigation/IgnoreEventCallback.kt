/*
 * No-op CardEvent callback that ignores every event it receives.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.CardEvent

object IgnoreEventCallback : (CardEvent) -> Unit {
    override fun invoke(p1: CardEvent) = Unit
}
