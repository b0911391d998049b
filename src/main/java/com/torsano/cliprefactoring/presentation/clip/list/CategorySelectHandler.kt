/*
 * Wraps a category callback so that each category id is forwarded together with the bound clip's
 * id.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import clip2.ClipModel

class CategorySelectHandler(
    private val onCategorySelected: (String, String) -> Unit,
    private val clip: ClipModel,
) : (String) -> Unit {
    override fun invoke(categoryId: String) {
        onCategorySelected(categoryId, clip.id)
    }
}
