package com.torsano.ui.pager.clips.categorydetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.g0_2
import androidx.compose.runtime.Composable
import app.category.ui.UnfollowDialog

/**
 * Affirmative label; the RowScope receiver restricts calls to a row scope, such as button content.
 */
private object YesTextButton {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "Yes",
            color = UnfollowDialog.cancelButtonColor,
            style = g0_2.a.current.m
        )
    }
}
