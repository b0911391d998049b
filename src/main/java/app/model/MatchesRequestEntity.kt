/*
 * Parameters for a matches query. Paging defaults to page 0 with size 1, the date range is
 * optional, and freshFetch defaults to false.
 */
package app.model

import api.response.MatchSorting
import org.joda.time.DateTime

data class MatchesRequestEntity(
    val page: Int = 0,
    val pageSize: Int = 1,
    val startDate: DateTime? = null,
    val endDate: DateTime? = null,
    val sorting: MatchSorting?,
    val matchStates: List<*>?,
    val comps: String?,
    val teamId: Int?,
    val compSeasons: String? = null,
    val freshFetch: Boolean = false,
)
