/*
 * Calls the stored callback when Coil reports an image load error, ignoring the error state.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import coil.compose.AsyncImagePainter

class ImageErrorLambda(val onClick: () -> Unit): Function1<AsyncImagePainter.State.Error, Unit> {
	override operator fun invoke(state: AsyncImagePainter.State.Error): Unit =
		onClick()
}
