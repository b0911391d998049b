/*
 * Composable content that renders a FollowButton from arguments held in constructor fields, so a
 * new instance is needed to show different values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import app.clip.ui.FollowButton
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme

class ClipCardContent(
    private val title: String,
    private val selected: Boolean,
    private val isSelected: Boolean,
    private val clip: UiTheme.Theme,
    private val theme: SettingsTheme,
    private val cornerRadius: () -> Unit,
    private val borderWidth: () -> Unit,
    private val onClick: () -> Unit,
    private val modifier: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = FollowButton(
        title,
        selected,
        isSelected,
        clip,
        theme,
        cornerRadius,
        borderWidth,
        onClick
    )
}
