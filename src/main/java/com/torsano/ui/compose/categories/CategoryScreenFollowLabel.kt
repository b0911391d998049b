/*
 * Semantics block that sets an accessibility content description from the follow flag and the
 * category title.
 */
package com.torsano.ui.compose.categories

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

import com.torsano.domain.entities.StorytellerCategory as Category

private class CategoryScreenFollowLabel(category: Category, following: Boolean) : Function1<SemanticsPropertyReceiver, Unit> {
	val following = following
	val category = category
	
	
	override fun invoke(semantics: SemanticsPropertyReceiver) {
		// For following true and displayTitle "Sports" this gives "Unfollow Sports"; for false,
		// "Follow Sports".
		semantics.contentDescription = (when (following) {
        	true -> "Unfollow"
        	false -> "Follow"
    	} + " " + category.displayTitle)
	}
}
