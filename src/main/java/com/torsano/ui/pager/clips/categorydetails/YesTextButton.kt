/*
 * Draws the fixed label "Yes" in cancelButtonColor using labelLarge typography, matching the
 * styling of the "No" label.
 */
package com.torsano.ui.pager.clips.categorydetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.category.ui.cancelButtonColor

internal object YesTextButton {
    /**
     * The RowScope receiver means it can only be called inside a row scope, such as a button's
     * content lambda.
     */
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "Yes",
            color = cancelButtonColor,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
