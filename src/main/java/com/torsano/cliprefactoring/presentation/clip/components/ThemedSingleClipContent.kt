package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.c_2
import androidx.compose.runtime.i_2
import com.torsano.cliprefactoring.presentation.clip.single.ToggleFollowLambda
import com.torsano.domain.entities.theme.builders.UiTheme
import app.clip.ui.SelectableThemedButton

internal class ThemedSingleClipContent(
    private val enabled: Boolean,
    private val index: Int,
    private val theme: UiTheme.Theme,
    private val clip: ToggleFollowLambda,
    private val changedFlags: Int,
) : Function2<i_2, Int, Unit> {
    override fun invoke(
        composer: i_2,
        @Suppress("unused") _instrumentation: Int,
    ) {
        // The arguments are positional, so their order must match SelectableActionButton.
        // changedFlags gets bit 1 forced on, so 0 becomes 1 and 4 becomes 5.
        SelectableThemedButton.SelectableActionButton(
            enabled,
            index,
            theme,
            clip,
            composer,
            c_2.f0(changedFlags or 1),
        )
    }
}
