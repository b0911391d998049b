/*
 * Calls onLoaded when Coil reports a successful image load, without reading the success state.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import coil.compose.AsyncImagePainter

class ImageSuccessLambda(val onLoaded: () -> Unit): Function1<AsyncImagePainter.State.Success, Unit> {
	override operator fun invoke(state: AsyncImagePainter.State.Success): Unit =
		onLoaded()
}
