/*
 * Carries one page of fixtures: the decoded list in content and its paging details in pageInfo.
 */
package app.football.model

import com.google.gson.annotations.SerializedName
import com.pl.barcelona.data.responses.common.PageInfo

data class Fixtures(
    @SerializedName("content")
    val content: List<FixtureResponse>?,
    @SerializedName("pageInfo")
    val pageInfo: PageInfo?
)
