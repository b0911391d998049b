/*
 * Callback that passes the following flag captured at construction to onFollowCategory on every
 * invocation.
 */
package com.torsano.ui.compose.categories

private class CategoryScreenValueChange(onFollowCategory: Function1<Boolean, Unit>, following: Boolean) : Function0<Unit> {
	val onFollowCategory = onFollowCategory
	val following = following
	
	
	override fun invoke() {
        onFollowCategory(following)
    }
}
