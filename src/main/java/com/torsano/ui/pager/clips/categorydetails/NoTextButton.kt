package com.torsano.ui.pager.clips.categorydetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.g0_2
import androidx.compose.runtime.Composable
import app.category.ui.UnfollowDialog

/**
 * Negative label, with the same colour and style as the affirmative one; also needs a row scope.
 */
private object NoTextButton {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "No",
            color = UnfollowDialog.cancelButtonColor,
            style = g0_2.a.current.m
        )
    }
}
