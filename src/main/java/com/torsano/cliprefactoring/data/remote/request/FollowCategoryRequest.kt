package com.torsano.cliprefactoring.data.remote.request

import kotlinx.serialization.Serializable

/**
 * Body of a follow call: the category's name and its id.
 */
@Serializable
data class FollowCategoryRequest(
    val category: String,
    val categoryId: String,
)
