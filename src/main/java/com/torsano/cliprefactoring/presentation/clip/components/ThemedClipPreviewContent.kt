@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.clip.ui.ClipPlayer
import clip2.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * Captures every ClipPlayer argument so the same call can be replayed when its scope restarts.
 */
class ThemedClipPreviewContent(
    private val state: ClipModel,
    private val selected: Long,
    private val enabled: Long,
    private val onToggle: Boolean,
    private val theme: (Any?) -> Unit,
    private val disposableEffect: (Any?) -> Unit,
    private val thumbnailContent: (Any?, Any?, Any?) -> Unit,
    private val onProgressChanged: (Any?) -> Unit,
    private val onClick: Modifier,
    private val onLongClick: UiTheme.Theme,
    private val Col: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ClipPlayer(
        state,
        selected,
        enabled,
        onToggle,
        theme,
        disposableEffect,
        thumbnailContent,
        onProgressChanged,
        onClick,
        onLongClick
    )
}
