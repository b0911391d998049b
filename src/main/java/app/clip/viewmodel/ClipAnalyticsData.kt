/*
 * Immutable value pairing a clip with its collection count and a category id that may be null.
 */
package app.clip.viewmodel

import clip2.ClipModel

internal data class ClipAnalyticsData(
    val clip: ClipModel,
    val collectionCount: Int,
    val categoryId: String?,
)
