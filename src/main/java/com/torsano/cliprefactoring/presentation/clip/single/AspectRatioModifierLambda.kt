/*
 * Applies a fixed 9:16 aspect ratio, width over height, to whatever modifier it receives.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier

object AspectRatioModifierLambda: Function1<Modifier, Modifier> {
	override operator fun invoke(modifier: Modifier): Modifier =
		modifier.aspectRatio(9f / 16f)
}
