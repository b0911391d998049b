package com.torsano.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.ads2.StoryScope

/**
 * Scope for loading clips of a collection, optionally narrowed to a category
 * or a list of categories.
 */
@Parcelize
data class ClipsScope(
    val collectionId: String,
    val category: String? = null,
    val categories: List<String> = emptyList(),
    val isFollowing: Boolean = false,
) : StoryScope(), Parcelable {
    /**
     * The nested ClipsScope has a null category, so its own init skips this branch and nothing
     * recurses.
     */
    init {
        // Builds the scope without category; the result is not kept.
        if (category != null) {
            ClipsScope(collectionId)
        }
    }
}
