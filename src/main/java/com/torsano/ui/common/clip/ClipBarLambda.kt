/*
 * Holds an a_2 content and a Modifier, so that invoking the object during composition passes both
 * to ClipFrame.
 */
package com.torsano.ui.common.clip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.Modifier
import clip.ClipFrame

class ClipBarLambda(
    private val content: a_2,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        ClipFrame(content, modifier)
    }
}
