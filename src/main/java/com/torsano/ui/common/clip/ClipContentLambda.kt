/*
 * Captures every argument ClipLayout takes, so the call can be stored and replayed later as a
 * composable invoke.
 */
package com.torsano.ui.common.clip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.Modifier
import clip.ClipLayout

class ClipContentLambda(
    private val header: a_2,
    private val label: a_2,
    private val leading: a_2,
    private val content: @Composable () -> Unit,
    private val onSelectedChange: (Boolean) -> Unit,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val checked: Boolean,
    private val expanded: Boolean,
    private val animate: Boolean,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match ClipLayout's parameters. The
        // three a_2 values, or the Boolean flags, would compile just as well if swapped and be
        // silently mixed up.
        ClipLayout(
            header,
            label,
            leading,
            content,
            onSelectedChange,
            enabled,
            selected,
            checked,
            expanded,
            animate,
            modifier
        )
    }
}
