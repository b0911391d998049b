/*
 * Navigates to a clip in another category of the same collection and ignores requests for the
 * category already shown. The navigator receives the collection, the clip id, then the category
 * id.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import clip2.ClipKey
import com.torsano.cliprefactoring.presentation.clip.navigation.NavigateToClipList

internal class NavigateToClipAction(
    private val navCategory: ClipKey,
    private val navigator: NavigateToClipList,
) : (String, String) -> Unit {
    override fun invoke(navCategoryId: String, navClipId: String) {
        if (navCategoryId != navCategory.categoryId) {
            navigator(
                navCategory.collection,
                navClipId,
                navCategoryId,
            )
        }
    }
}
