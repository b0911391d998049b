/*
 * Describes a paged playlist query. With no arguments it asks for page 0 with a page size of 1, no
 * filters, and the "DETAILED" detail level.
 */
package com.pl.barcelona.domain.playlist

data class PlaylistRequestEntity(
    val page: Int = 0,
    val pageSize: Int = 1,
    val tagNames: List<String>? = null,
    val typeRestriction: String? = null,
    val playlistTypeRestriction: String? = null,
    val tagExpression: String? = null,
    val references: String? = null,
    val freshFetch: Boolean = false,
    val detailLevel: String = "DETAILED"
)
