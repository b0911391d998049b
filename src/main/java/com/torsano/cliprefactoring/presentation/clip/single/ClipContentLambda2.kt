package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composer
import app.clip.state.ClipState
import clipstate.actionButton

class ClipContentLambda2(val state: ClipState, val content: () -> Unit, val changed: Int): Function2<Composer, Int, Unit> {
	override operator fun invoke(composer: Composer, changedFlags: Int) {
		// Skips only when the low flag bits equal 2 and the composer allows skipping; otherwise
		// the action button is composed again.
		if ((changedFlags and 11) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			actionButton(state.clip, state.theme, content, composer, ((changed shr 18) and 0x380) or 8)
		}
	}
}
