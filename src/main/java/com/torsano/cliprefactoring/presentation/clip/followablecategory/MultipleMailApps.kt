/*
 * Shows the followable category header inside a given layout scope.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.foundation.layout.t_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.l_2
import app.followable.ClipFollowableCategoryState
import followable.FollowableCategoryHeader

@Composable
fun MultipleMailApps(
    scope: t_2,
    state: ClipFollowableCategoryState,
    pageCount: Int,
    clipCount: Int,
    fontFamily: l_2?,
    onFollowClick: () -> Unit,
    onUnfollowClick: () -> Unit,
    onTitleClick: () -> Unit
) {
    // FollowableCategoryHeader is called as an extension on scope, so it can only be placed inside
    // that scope. State, counts, font and the follow, unfollow and title callbacks are passed
    // through unchanged.
    scope.FollowableCategoryHeader(
        state,
        pageCount,
        clipCount,
        fontFamily,
        onFollowClick,
        onUnfollowClick,
        onTitleClick
    )
}
