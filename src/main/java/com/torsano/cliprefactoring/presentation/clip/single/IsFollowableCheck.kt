/*
 * Returns true only when the clip's category is followable; a null category gives false.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipState

internal class IsFollowableCheck(val state: ClipState): Function0<Boolean> {
	override operator fun invoke(): Boolean {
		return state.clip.clipCategory?.isFollowable == true
	}
}
