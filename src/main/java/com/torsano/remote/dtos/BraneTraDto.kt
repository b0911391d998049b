package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * One page of a clips feed as the server sends it. ttlSeconds is how long the feed stays fresh;
 * cursor asks for the next page while hasMore is set.
 */
@Serializable
data class BraneTraDto(
    val id: String = "",
    val name: String = "",
    val clips: List<ClipDto> = emptyList(),
    val cursor: String? = null,
    val ttlSeconds: Long? = null,
    val total: Int? = null,
    val offset: Int? = null,
    val countText: String? = null,
    val isSearch: Boolean? = null,
    val hasMore: Boolean? = null,
) {
    companion object {
        val EMPTY = BraneTraDto()
    }
}
