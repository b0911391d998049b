/*
 * Wraps a paged fixture list with the same JSON keys and types as Fixtures, so either class
 * decodes that payload.
 */
package app.football.model

import com.google.gson.annotations.SerializedName
import com.pl.barcelona.data.responses.common.PageInfo

data class FixturesResponse(
    @SerializedName("content")
    val content: List<FixtureResponse>?,
    @SerializedName("pageInfo")
    val pageInfo: PageInfo?
)
