package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import app.clip.state.ClipState
import app.clip.state.actionButton

internal class ClipContentLambda2(val state: ClipState, val content: () -> Unit, val changed: Int): @Composable () -> Unit {
	@Composable
	override operator fun invoke() {
		// Compose skips this when state and content are unchanged; otherwise the action button is
		// composed again.
		actionButton(state.clip, state.theme, content)
	}
}
