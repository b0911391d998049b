/*
 * Composable content that draws ClipAccentContent.Content with the stored text and link colors,
 * passing the composer through.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.c_2
import androidx.compose.runtime.i_2
import app.dispatch.ClipAccentContent

internal class TwoColorContent(
    private val textColor: Long,
    private val linkColor: Long,
    private val changedFlags: Int,
) : Function2<i_2, Int, Unit> {
    override fun invoke(
        composer: i_2,
        @Suppress("unused") _instrumentation: Int,
    ) {
        // changedFlags has its lowest bit set before c_2.f0 is applied, so 4 becomes 5.
        ClipAccentContent.Content(textColor, linkColor, composer, c_2.f0(changedFlags or 1))
    }
}
