package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

/** Paging of clips feeds: pageSize clips a page, the next asked for prefetchDistance before the end. */
@Serializable
data class ClipPagingConfig(
    val pageSize: Int = 20,
    val prefetchDistance: Int = 5,
    val enabled: Boolean = false,
)
