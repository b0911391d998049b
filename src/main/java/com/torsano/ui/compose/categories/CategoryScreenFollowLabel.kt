package com.torsano.ui.compose.categories

import androidx.compose.ui.semantics.r_2
import androidx.compose.ui.semantics.t_2

import com.torsano.domain.entities.Category

private class CategoryScreenFollowLabel(category: Category, following: Boolean) : Function1<t_2, Unit> {
	val following = following
	val category = category
	
	
	/**
	 * With following true and a title of "News" this gives "Unfollow News"; with false it gives
	 * "Follow News".
	 */
	override fun invoke(semantics: t_2) {
		r_2.e(semantics, when (following) {
        	true -> "Unfollow"
        	false -> "Follow"
    	} + " " + category.displayTitle)
	}
}
