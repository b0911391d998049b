/*
 * Registers a focus item with an optional focus manager when a disposable effect starts, and
 * returns an IndexedDisposable that holds both for the later disposal.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.DisposableEffectScope
import app.clip.ui.IndexedDisposable
import ui.focus.ComposeFocusItem
import ui.focus.FocusManager

class DisposableEffectLambda2(val focusManager: FocusManager?, val item: ComposeFocusItem): Function1<DisposableEffectScope, IndexedDisposable> {
	override operator fun invoke(scope: DisposableEffectScope): IndexedDisposable {
		// With a null manager nothing is registered, yet a disposable is still returned.
		focusManager?.addItem(item)
		// The last argument selects which disposal the shared result class performs
		return IndexedDisposable(
            focusManager,
            item,
            4
        )
	}
}
