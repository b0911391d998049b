/*
 * Holds the arguments for ClipCard.clipCardTitle and makes that call when invoked with a composer,
 * passing the stored changed flags with their lowest bit set through updateChangedFlags rather
 * than the flags given at invoke time.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import clipcard.ClipCard

class ClipCardLambda(val title: String, val enabled: Boolean, val visible: Boolean, val modifier: Modifier, val onClick: () -> Unit, val onLongClick: () -> Unit, val changed: Int): Function2<Composer, Int, Unit> {
	override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
		ClipCard.clipCardTitle(title, enabled, visible, modifier, onClick, onLongClick, `$composer`, updateChangedFlags(changed or 1))
	}
}
