/*
 * Serializable navigation destination naming a clip list's collection, clip and optional category.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import kotlinx.serialization.Serializable

@Serializable
data class ClipListRoute(
    val collectionId: String,
    val clipId: String,
    val categoryId: String? = null
)
