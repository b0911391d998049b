/*
 * Calls the given onClick callback once on every invocation.
 */
package com.torsano.cliprefactoring.presentation.clip.single

class ForwardClickLambda(val onClick: () -> Unit): Function0<Unit> {
	override operator fun invoke() {
		onClick()
	}
}
