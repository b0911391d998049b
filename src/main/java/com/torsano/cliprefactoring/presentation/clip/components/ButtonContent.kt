/*
 * Composable content for a button that forwards clicks to onClick and uses the shared
 * FollowLimitSingletons.buttonLabel as its content.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import followlimit.FollowLimitSingletons

internal class ButtonContent(
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button(
            onClick = onClick,
            content = FollowLimitSingletons.buttonLabel
        )
    }
}
