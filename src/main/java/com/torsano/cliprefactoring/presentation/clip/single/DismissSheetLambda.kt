/*
 * A no-argument callback that hides the sheet by clearing its visibility flag and sets the shared
 * step state to 2.
 */
package com.torsano.cliprefactoring.presentation.clip.single

internal class DismissSheetLambda(
    private val isVisible: androidx.compose.runtime.MutableState<Boolean>,
    private val stepState: androidx.compose.runtime.MutableIntState
) : () -> Unit {
    override fun invoke() {
        isVisible.value = false
        stepState.intValue = 2
    }
}
