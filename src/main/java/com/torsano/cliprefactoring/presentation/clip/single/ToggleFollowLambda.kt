/*
 * Calls onToggle with the negation of the clip's isClipCached flag, so true becomes false.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipState

internal class ToggleFollowLambda(val onToggle: (Boolean) -> Unit, val state: ClipState): Function0<Unit> {
	override operator fun invoke(): Unit =
		onToggle(state.actions.isClipCached.not())
}
