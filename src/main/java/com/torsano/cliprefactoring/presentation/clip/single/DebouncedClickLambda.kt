/*
 * Guards a focus item's activation with a time check, keeping the last accepted time in the shared
 * MutableLongState.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableLongState
import ui.focus.ComposeFocusItem

class DebouncedClickLambda(val lastClickTime: MutableLongState, val listener: ComposeFocusItem): Function0<Unit> {
	override operator fun invoke() {
		// Ignores activations within one second of the previous one
		val now = System.currentTimeMillis()
        // Example: last 5000, now 5999 gives 999, ignored; now 6000 is accepted and stored.
        if (now - lastClickTime.longValue >= 1000L) {
            lastClickTime.longValue = now
            listener.onActivate()
        }
	}
}
