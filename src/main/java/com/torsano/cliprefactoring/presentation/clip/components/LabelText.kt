package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.torsano.data.settings.theme.SettingsTheme

private class LabelText(
    private val limit: SettingsTheme.Behavior.FollowableCategoryLimit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null label still draws a Text, with empty content, instead of omitting it.
        Text(
            text = limit.label ?: "",
            color = androidx.compose.ui.graphics.v_2.e,
            style = (androidx.compose.material3.g0_2.a.current as androidx.compose.material3.e0_2).f
        )
    }
}
