package com.torsano.ui.pager.clips.categorydetails

import androidx.compose.material3.Text
import androidx.compose.material3.g0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.v_2

/**
 * Question shown in the unfollow dialog; the text is a fixed literal.
 */
private object UnfollowConfirmText {
    @Composable
    operator fun invoke() {
        Text(
            text = "Are you sure you want to unfollow?",
            color = v_2.e,
            style = g0_2.a.current.f
        )
    }
}
