/*
 * Builds the accessibility label for the follow toggle.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.r
import app.followable.ClipFollowableCategoryState

private fun ArticleDataMapper(receiver: SemanticsPropertyReceiver, state: ClipFollowableCategoryState) {
    // Hands r.f text such as "Unfollow News" when following a category titled News, otherwise
    // "Follow News".
    r.f(receiver, (if (state.isFollowing) "Unfollow" else "Follow") + " " + state.category.displayTitle)
}
