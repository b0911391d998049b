/*
 * Composes the action button for the stored clip and theme, with the stored callback as its click
 * action, each time the lambda is composed.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import clip2.ClipModel
import app.clip.state.actionButton
import com.torsano.domain.entities.theme.builders.UiTheme

internal class ThemedClipLambda(val clip: ClipModel, val theme: UiTheme.Theme, val onClick: () -> Unit, val changed: Int): @Composable () -> Unit {
	@Composable
	override operator fun invoke() {
		actionButton(clip, theme, onClick)
	}
}
