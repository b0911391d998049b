/*
 * Holds a modifier and a label and, when Render is composed, draws app.ClipCard with them.
 */
package com.torsano.ui.customviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ContentRenderer(val modifier: Modifier, val label: String, val flags: Int) {
    @Composable
    fun Render() {
        app.ClipCard(modifier, label)
    }
}
