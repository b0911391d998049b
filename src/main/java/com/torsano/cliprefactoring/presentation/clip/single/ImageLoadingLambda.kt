/*
 * Calls the stored callback when Coil reports an image is loading, ignoring the state.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import coil.compose.AsyncImagePainter

class ImageLoadingLambda(val onClick: () -> Unit): Function1<AsyncImagePainter.State.Loading, Unit> {
	override operator fun invoke(state: AsyncImagePainter.State.Loading): Unit =
		onClick()
}
