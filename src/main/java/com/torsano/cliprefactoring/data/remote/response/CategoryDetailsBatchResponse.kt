package com.torsano.cliprefactoring.data.remote.response

import com.torsano.remote.dtos.FollowableCategoryDto
import kotlinx.serialization.Serializable

/**
 * Details of the categories asked for by id, in one reply.
 */
@Serializable
data class CategoryDetailsBatchResponse(
    val categories: List<FollowableCategoryDto> = emptyList(),
)
