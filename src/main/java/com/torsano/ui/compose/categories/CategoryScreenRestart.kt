/*
 * Restart callback for the category screen that holds every argument of one CategoryScreen call,
 * so that invoking it with a Composer reruns that call. The fields are fixed at construction, so
 * each rerun uses the same state, data models, flags, modifier and callbacks.
 */
package com.torsano.ui.compose.categories

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.Category

import state.CategoryState

// Calls CategoryScreen again with the captured arguments when it is restarted
private class CategoryScreenRestart(
	categoryState: CategoryState,
	storiesDataModel: StorytellerStoriesDataModel,
	clipsDataModel: StorytellerClipsDataModel,
	following: Boolean,
	selected: Boolean,
	category: Category,
	modifier: Modifier,
	onBackClick: Function0<Unit>,
	onCategoryClick: Function1<Category, Unit>,
	updatedChanged: Int,
	updatedChanged1: Int
) : Function2<Composer, Int, Unit> {
	/**
	 * Passed unchanged to CategoryScreen on each restart, as are the other fields apart from
	 * updatedChanged.
	 */
	val categoryState = categoryState
	val storiesDataModel = storiesDataModel
	val clipsDataModel = clipsDataModel
	val following = following
	val selected = selected
	val category = category
	val modifier = modifier
	val onBackClick = onBackClick
	val onCategoryClick = onCategoryClick
	/**
	 * Gets its lowest bit set before it is passed on, and the stored value itself is never
	 * modified.
	 */
	val updatedChanged = updatedChanged
	val updatedChanged1 = updatedChanged1
	
	
	/**
	 * The Int argument is unused; only the supplied Composer is passed along with the captured
	 * values.
	 */
	override fun invoke(composer: Composer, unchangedInt: Int) {
        CategoryScreen(
        	categoryState = categoryState,
        	storiesDataModel = storiesDataModel,
        	clipsDataModel = clipsDataModel,
        	following = following,
        	selected = selected,
        	category = category,
        	modifier = modifier,
        	onBackClick = onBackClick,
        	onCategoryClick = onCategoryClick,
        	composer = composer,
        	updatedChanged = updatedChanged or 1,
        	updatedChanged1 = updatedChanged1
        )
    }
}
