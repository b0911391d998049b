package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.navigation.F_2
import androidx.navigation.s_2

internal class NavigateToClipList(
    private val navController: F_2,
) : (String, String, String) -> Unit {
    /**
     * Opens a clip list at the given collection and clip, scoped to the given category.
     */
    override fun invoke(collectionId: String, clipId: String, categoryId: String) {
        s_2.q(
            navController,
            ClipListRoute(
                initialCollectionId = collectionId,
                initialClipId = clipId,
                categoryId = categoryId,
            ),
        )
    }
}
