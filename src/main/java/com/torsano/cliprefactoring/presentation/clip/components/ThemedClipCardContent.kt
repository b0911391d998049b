/*
 * Composable content that renders ClipPlayer for one clip using the stored position, duration,
 * playing flag, four callbacks, modifier and theme.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.clip.ui.ClipPlayer
import clip2.ClipModel
import com.torsano.domain.entities.theme.builders.UiTheme

class ThemedClipCardContent(
    private val clip: ClipModel,
    private val currentPosition: Long,
    private val duration: Long,
    private val isPlaying: Boolean,
    private val onSeek: (Any?) -> Unit,
    private val onDraggingChanged: (Any?) -> Unit,
    private val onShowTimeOverlay: (Any?, Any?, Any?) -> Unit,
    private val onNotifyPosition: (Any?) -> Unit,
    private val clipModifier: Modifier,
    private val theme: UiTheme.Theme,
    private val changed: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ClipPlayer(
        clip,
        currentPosition,
        duration,
        isPlaying,
        onSeek,
        onDraggingChanged,
        onShowTimeOverlay,
        onNotifyPosition,
        clipModifier,
        theme
    )
}
