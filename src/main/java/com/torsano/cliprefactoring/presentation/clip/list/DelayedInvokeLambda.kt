/*
 * Waits 500 ms, then runs action; cancelling during the wait skips it.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import kotlinx.coroutines.delay

class DelayedInvokeLambda(
    private val action: () -> Unit
){

    suspend operator fun invoke() {
        delay(500)
        action()
    }
}
