/*
 * A () -> Unit that launches a DelayedInvokeLambda into scope when the load key's type is a
 * ClipKeyType. The action then runs after that wait, without blocking the caller.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import clip2.ClipKey
import clip2.ClipKeyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchDelayedLambda(
    private val loadState: ClipKey,
    private val scope: CoroutineScope,
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (loadState.type is ClipKeyType) {
            scope.launch { DelayedInvokeLambda(action).invoke() }
        }
    }
}
