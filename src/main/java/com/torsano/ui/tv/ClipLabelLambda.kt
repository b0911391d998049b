/*
 * Composable function object that calls ClipCollectionScreen with the modifier, title and content
 * description captured at construction each time it is invoked.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tvclips.ClipCollectionScreen

class ClipLabelLambda(
    private val modifier2: Modifier,
    private val title: String,
    private val contentDescription: String,
    private val changed: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ClipCollectionScreen(modifier2, title, contentDescription)
    }
}
