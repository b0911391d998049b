package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/** The poll or quiz a page points at, by id. */
@Serializable
data class EngagementUnit(
    val id: String,
    val type: EngagementUnitType = EngagementUnitType.NONE,
)
