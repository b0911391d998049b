package com.torsano.cliprefactoring.presentation.clip.single

import coil.compose.f_2

/**
 * Ignores the error payload and calls onClick on every failure.
 */
class ImageErrorLambda(val onClick: () -> Unit): Function1<f_2, Unit> {
	override operator fun invoke(`it`: f_2): Unit =
		onClick()
}
