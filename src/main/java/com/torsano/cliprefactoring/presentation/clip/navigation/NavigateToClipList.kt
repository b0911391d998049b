/*
 * Navigates to the clip list for a collection, clip and category; because categoryId is always set
 * here, ClipListBackHandler pops the stack on back.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.navigation.NavController

internal class NavigateToClipList(
    private val navController: NavController,
) : (String, String, String) -> Unit {
    override fun invoke(collectionId: String, clipId: String, categoryId: String) {
        navController.navigate(
            ClipListRoute(
                collectionId = collectionId,
                clipId = clipId,
                categoryId = categoryId,
            ),
        )
    }
}
