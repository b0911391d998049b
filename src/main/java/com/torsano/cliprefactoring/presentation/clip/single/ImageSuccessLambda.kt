package com.torsano.cliprefactoring.presentation.clip.single

import coil.compose.e_2

/**
 * Ignores the success payload; it only signals that loading finished.
 */
class ImageSuccessLambda(val onLoaded: () -> Unit): Function1<e_2, Unit> {
	override operator fun invoke(`it`: e_2): Unit =
		onLoaded()
}
