/*
 * Wraps a click callback so a composable call renders a TextButton whose body comes from
 * UnfollowDialogContents.text.
 */
package com.torsano.ui.pager.clips.categorydetails

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import unfollow.UnfollowDialogContents

internal class DialogTextContent(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = onClick, content = UnfollowDialogContents.text)
    }
}
