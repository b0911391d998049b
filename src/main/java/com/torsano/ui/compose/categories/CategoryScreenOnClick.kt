/*
 * Forwards each invocation to the captured onClick with no added behavior.
 */
package com.torsano.ui.compose.categories

private class CategoryScreenOnClick(onClick: Function0<Unit>) : Function0<Unit> {
	val onClick = onClick
	
	
	override fun invoke() {
        onClick()
    }
}
