package com.torsano.cliprefactoring.presentation.clip.single

import coil.compose.d_2

/**
 * Ignores the loading payload; onClick runs each time loading is reported.
 */
class ImageLoadingLambda(val onClick: () -> Unit): Function1<d_2, Unit> {
	override operator fun invoke(`it`: d_2): Unit =
		onClick()
}
