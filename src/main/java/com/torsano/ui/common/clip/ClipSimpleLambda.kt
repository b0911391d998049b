/*
 * Stores an a_2 content, so invoking the object during composition calls ClipContent with it.
 */
package com.torsano.ui.common.clip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.a_2
import clip.ClipContent

class ClipSimpleLambda(
    private val content: a_2
) {
    @Composable
    operator fun invoke() {
        ClipContent(content)
    }
}
