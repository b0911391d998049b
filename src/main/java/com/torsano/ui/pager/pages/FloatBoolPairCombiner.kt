/*
 * Pairs progress with a flag that is set when paused, seeking or not playable.
 */
package com.torsano.ui.pager.pages

class FloatBoolPairCombiner {
	suspend fun combine(
		progress: Float,
		isPaused: Boolean,
		isSeeking: Boolean,
		canPlay: Boolean
	): Pair<Float, Boolean> {
		return progress to (isPaused || !canPlay || isSeeking)
	}
}
