/*
 * Chooses the follow-button action from the current state.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import app.followable.ClipFollowableCategoryState

/**
 * Exactly one callback runs: the unfollow callback while following, otherwise the follow callback.
 */
fun CopaTabDebugAction(state: ClipFollowableCategoryState, onUnfollowClick: () -> Unit, onFollowClick: () -> Unit) {
    if (state.isFollowing) {
        onUnfollowClick()
    } else {
        onFollowClick()
    }
}
