package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.c_2
import androidx.compose.runtime.i_2
import com.torsano.domain.entities.theme.builders.UiTheme
import app.clip.ui.ThemedActionButton

internal class ThemedComponentContentAlt(
    private val type: Int,
    private val theme: UiTheme.Theme,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : Function2<i_2, Int, Unit> {
    override fun invoke(
        composer: i_2,
        @Suppress("unused") _instrumentation: Int,
    ) {
        // Bit 1 is forced on in the flags. For example, 6 becomes 7, and 7 stays 7. The arguments
        // are passed by position.
        ThemedActionButton.ActionButton(type, theme, onClick, composer, c_2.f0(changedFlags or 1))
    }
}
