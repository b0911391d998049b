/*
 * Sets the same enabled value on a Compose state and on the focus item, keeping both in step.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import ui.focus.ComposeFocusItem

class FlagUpdateLambda(val holder: ComposeFocusItem, val state: MutableState<Boolean>): Function1<Boolean, Unit> {
	override operator fun invoke(enabled: Boolean) {
		state.value = enabled
        holder.enabled = enabled
	}
}
