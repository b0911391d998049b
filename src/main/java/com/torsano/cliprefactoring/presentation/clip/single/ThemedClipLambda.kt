package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import clip2.ClipModel
import clipstate.actionButton
import com.torsano.domain.entities.theme.builders.UiTheme

class ThemedClipLambda(val clip: ClipModel, val theme: UiTheme.Theme, val onClick: () -> Unit, val changed: Int): Function2<Composer, Int, Unit> {
	override operator fun invoke(`$composer`: Composer, `$changed`: Int) {
		// Uses the stored changed value with bit 1 set; the flags given to invoke are not used.
		actionButton(clip, theme, onClick, `$composer`, updateChangedFlags(changed or 1))
	}
}
