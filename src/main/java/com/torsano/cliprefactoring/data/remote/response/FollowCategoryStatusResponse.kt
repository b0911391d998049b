package com.torsano.cliprefactoring.data.remote.response

import kotlinx.serialization.Serializable

/**
 * Follow status per category type: whether following is enabled and how many may be followed.
 */
@Serializable
data class FollowCategoryStatusResponse(
    val categories: Map<String, CategoryStatus>? = null,
) {
    @Serializable
    data class CategoryStatus(
        val enabled: Boolean? = null,
        val limit: Int? = null,
    )
}
