/*
 * Shows a carousel of pinned matches under a header whose "view all" action opens a full match
 * grid. parseParams turns a string map into Params and fills in defaults from FootballIdProvider.
 * createSource builds a MatchRequest from those Params, and buildItems turns the returned matches
 * into MatchItems inside one lazily created carousel. The same Params reach both the request and
 * the navigation arguments, so the grid is opened with the same competitions, seasons and team as
 * the carousel.
 */
package com.pl.barcelona.barcatv.widgets

import adapter.ItemGroup
import adapter.ItemsSource
import androidx.core.os.bundleOf
import carousel.CarouselItem
import com.dalnoren.mcclient.FCBWorld.R
import com.pl.barcelona.domain.match.GetMatchesWithPhotoUseCase
import football.FootballIdProvider
import football.MatchFilter
import football.MatchRequest
import football.MatchesResult
import holder.ItemViewHolder
import items.HeaderItem
import items.MatchItem
import listener.WidgetItemClickListener
import match.MatchStatus
import widget.BaseWidget
import widget.CarouselOptions
import widget.WidgetActions

class MatchesCarouselWidget (
    private val getMatchesWithPhotoUseCase: GetMatchesWithPhotoUseCase,
    private val footballIdProvider: FootballIdProvider,
    private val actions: WidgetActions
) : BaseWidget() {

    private val items = ItemsSource<ItemViewHolder>().apply {
        this.clickListener = WidgetItemClickListener(this@MatchesCarouselWidget)
    }

    /**
     * Reused on every rebuild, so each update replaces the previous matches instead of adding
     * another carousel.
     */
    private val carousel by lazy {
        CarouselItem(
            items = items,
            options = CarouselOptions(0),
            snapToItem = false,
            tag = "Matches${hashCode()}"
        )
    }

    /**
     * teams must hold a single integer to act as a team filter. "81" gives 81, but "81,82" gives
     * null, and then the team is left unfiltered.
     */
    override fun createSource(params: Any) = with(params as Params) {
        getMatchesWithPhotoUseCase(
            MatchRequest(
                size = size,
                status = MatchStatus.Pinned,
                filters = listOf(MatchFilter.Range(0, 0)),
                competitionIds = competitions,
                teamId = teams.toIntOrNull(),
                competitionSeasons = compSeasons
            )
        )
    }

    override fun buildItems(params: Any, data: Any): List<ItemGroup> {
        // These casts throw ClassCastException if the base widget passes any other types.
        params as Params
        data as MatchesResult

        val matchItems = data.matches.map {
            MatchItem(it)
        }

        return if (matchItems.isNotEmpty()) {
            val header = HeaderItem(
                titleRes = params.title,
                viewAllClickListener = {
                    val navigator = actions.navigator()
                    val teamId = params.teams.toIntOrNull()
                    navigator.host.navControllerOrNull()?.navigate(
                        R.id.actionMatchesGrid,
                        bundleOf(
                            "competitions" to params.competitions,
                            "competitionSeasons" to params.compSeasons,
                            "teamId" to teamId,
                            "title" to params.title
                        )
                    )
                }
            )
            // The new matches are written into the shared carousel section before that same
            // carousel is returned.
            carousel.section.update(matchItems)
            listOf(header, carousel)
        } else {
            emptyList()
        }
    }

    /**
     * size falls back to 3. title becomes all_matches_title only for the exact, case-sensitive
     * text "ALL MATCHES" and is R.string.empty otherwise. competitions and teams fall back to the
     * provider's values, and seasons fall back to an empty string.
     */
    override fun parseParams(map: Map<String, Any?>) = Params(
        size = (map["size"] as String?)?.toIntOrNull() ?: 3,
        title = if ((map["title"] as String?) == "ALL MATCHES")
            R.string.all_matches_title else R.string.empty,
        competitions = (map["competitions"] as String?) ?: footballIdProvider.competitionIds(),
        compSeasons = (map["competition_seasons"] as String?) ?: "",
        teams = (map["teams"] as String?) ?: footballIdProvider.teamId().toString()
    )

    data class Params(
        val size: Int,
        val title: Int,
        val competitions: String,
        val compSeasons: String,
        val teams: String
    )
}
