/*
 * Composable content that shows a SelectableActionButton from the stored enabled flag, index,
 * theme and ToggleFollowLambda each time it is invoked.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.presentation.clip.single.ToggleFollowLambda
import com.torsano.domain.entities.theme.builders.UiTheme
import app.clip.ui.SelectableActionButton

/**
 * All values are fixed when the object is built, so showing different values needs a new instance.
 */
internal class ThemedSingleClipContent(
    private val enabled: Boolean,
    private val index: Int,
    private val theme: UiTheme.Theme,
    private val clip: ToggleFollowLambda,
    private val changedFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match SelectableActionButton.
        SelectableActionButton(
            enabled,
            index,
            theme,
            clip,
        )
    }
}
