/*
 * Builds fixture queries against FootballDataService. Each method fills the service's long
 * parameter list from its own arguments and fixed constants, then turns the reply into a Flowable.
 * Most list methods go through getFixturesLegacy and differ mainly in the status codes, sort order
 * and date bounds they pin. getFixtureById, getFixtureTextStream and getHeadToHeadFixtures call
 * their own service methods. Club and comp-season defaults come from footballIdProvider, and the
 * text stream's language comes from localePreferences; both are read on each call, and the class
 * keeps no state of its own.
 */
package com.pl.barcelona.data.repository

import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.match.FootballDataService

class FixtureRepository(
        private val footballDataService: FootballDataService,
        private val localePreferences: LocaleResolver,
        private val footballIdProvider: FootballIdProvider
) {

    /**
     * Filters by gameweek numbers instead of dates: gameWeekRange goes to gameweekNumbers and
     * teamId to comps. Teams, sort, statuses and provisional are sent as null, so the
     * footballIdProvider club and comp-season defaults used elsewhere are not applied here.
     */
    fun getFixtureByGameWeekRange(
            page: Int,
            pageSize: Int,
            teamId: String? = null,
            compSeasons: String,
            gameWeekRange: String
    ) = footballDataService.getFixturesLegacy(page = page,
            pageSize = pageSize,
            startDate = null,
            endDate = null,
            comps = teamId,
            compSeasons = compSeasons,
            gameweekNumbers = gameWeekRange,
            teams = null,
            sort = null,
            statuses = null,
            provisional = null,
            detail = DETAIL_LEVEL_DETAILED,
            altIds = ALT_IDS_TRUE)
            .toFlowable()

    /**
     * detailLevel defaults to DETAIL_LEVEL_DETAILED. Callers wanting the lighter form pass
     * DETAIL_LEVEL_MINIFIED, the only detail constant visible outside the class. provisional and
     * altIds are always sent as "true".
     */
    fun getFixtureById(
            id: Int,
            detailLevel: Int = DETAIL_LEVEL_DETAILED
    ) = footballDataService.getFixtureLegacy(
            fixtureId = id,
            provisional = PROVISIONAL_TRUE,
            detail = detailLevel,
            altIds = ALT_IDS_TRUE
    ).toFlowable()

    /**
     * The language is read from localePreferences on every call, so a locale change shows up on
     * the next request. sortOrder defaults to SORT_DESC, but an explicit null is forwarded as
     * null.
     */
    fun getFixtureTextStream(id: Int, page: Int, pageSize: Int, sortOrder: String? = SORT_DESC) =
            footballDataService.getFixtureTextStream(fixtureId = id,
                    language = localePreferences.getCurrentLocale(),
                    page = page,
                    pageSize = pageSize,
                    sort = sortOrder).toFlowable()

    /**
     * Kotlin evaluates the footballIdProvider defaults on every call that omits them, while an
     * explicit null is forwarded as null instead of the default. With all defaults, a call for
     * page 0 and pageSize 10 asks for the provider's club in all comp seasons, with statuses
     * "U,L", sorted ascending.
     */
    fun getFixtures(
            page: Int,
            pageSize: Int,
            startDate: String? = null,
            endDate: String? = null,
            teamId: String? = null,
            roundId: String? = null,
            compSeasons: String? = footballIdProvider.getAllCompSeasonsDefaultValue(),
            clubId: Int? = footballIdProvider.getBarcelonaClubId(),
            sortOrder: String? = SORT_ASC,
            statuses: String? = STATUS_UPCOMING_LIVE
    ) = footballDataService.getFixturesLegacy(page = page,
            pageSize = pageSize,
            startDate = startDate,
            endDate = endDate,
            comps = teamId,
            compSeasons = compSeasons,
            gameweekNumbers = roundId,
            teams = clubId,
            sort = sortOrder,
            statuses = statuses,
            provisional = PROVISIONAL_TRUE,
            detail = DETAIL_LEVEL_DETAILED,
            altIds = ALT_IDS_TRUE)
            .toFlowable()

    /**
     * page defaults to 0, and teams is sent unchanged as teamIds, so callers format the id string
     * themselves.
     */
    fun getHeadToHeadFixtures(page: Int = 0, pageSize: Int, teams: String) =
            footballDataService.getHeadToHeadFixturesLegacy(page = page,
                    pageSize = pageSize,
                    teamIds = teams,
                    altIds = PROVISIONAL_TRUE).toFlowable()

    /**
     * Has the same query shape as getFixtures, but it sorts descending over "L,U,C" and sets no
     * gameweek filter. startDate and endDate have no defaults and must be passed, though null is
     * accepted.
     */
    fun getLatestFixture(
            page: Int,
            pageSize: Int,
            startDate: String?,
            endDate: String?,
            teamId: String? = null,
            compSeasons: String? = footballIdProvider.getAllCompSeasonsDefaultValue(),
            clubId: Int? = footballIdProvider.getBarcelonaClubId(),
            sortOrder: String? = SORT_DESC,
            statuses: String? = STATUS_UPCOMING_LIVE_COMPLETE
    ) = footballDataService.getFixturesLegacy(page = page,
            pageSize = pageSize,
            startDate = startDate,
            endDate = endDate,
            comps = teamId,
            compSeasons = compSeasons,
            gameweekNumbers = null,
            teams = clubId,
            sort = sortOrder,
            statuses = statuses,
            provisional = PROVISIONAL_TRUE,
            detail = DETAIL_LEVEL_DETAILED,
            altIds = ALT_IDS_TRUE)
            .toFlowable()

    /**
     * Requests a single item (page 0, pageSize 1) with status "L", so only the first live fixture
     * in the sort order is asked for, even when several exist.
     */
    fun getLiveFixture(
            teamId: String? = null,
            compSeasons: String? = footballIdProvider.getAllCompSeasonsDefaultValue(),
            clubId: Int? = footballIdProvider.getBarcelonaClubId(),
            sortOrder: String? = SORT_ASC
    ) = footballDataService.getFixturesLegacy(page = 0,
            pageSize = 1,
            startDate = null,
            endDate = null,
            comps = teamId,
            gameweekNumbers = null,
            teams = clubId,
            sort = sortOrder,
            compSeasons = compSeasons,
            statuses = STATUS_LIVE,
            provisional = PROVISIONAL_TRUE,
            altIds = ALT_IDS_TRUE,
            detail = DETAIL_LEVEL_DETAILED)
            .toFlowable()

    /**
     * Also requests one item at page 0, with status "U" from startDate onward and ascending sort,
     * which asks for the earliest upcoming fixture; endDate stays null.
     */
    fun getNextUpcomingFixture(
            startDate: String,
            teamId: String? = null,
            compSeasons: String? = footballIdProvider.getAllCompSeasonsDefaultValue(),
            clubId: Int? = footballIdProvider.getBarcelonaClubId(),
            sortOrder: String? = SORT_ASC
    ) = footballDataService.getFixturesLegacy(page = 0,
            pageSize = 1,
            comps = teamId,
            gameweekNumbers = null,
            teams = clubId,
            sort = sortOrder,
            compSeasons = compSeasons,
            startDate = startDate,
            endDate = null,
            statuses = STATUS_UPCOMING,
            provisional = PROVISIONAL_TRUE,
            altIds = ALT_IDS_TRUE,
            detail = DETAIL_LEVEL_DETAILED)
            .toFlowable()

    /**
     * Asks for completed fixtures up to endDate, newest first by default. startDate is null, so
     * this method sets no lower date bound.
     */
    fun getResults(
            page: Int,
            pageSize: Int,
            endDate: String,
            teamId: String? = null,
            compSeasons: String? = footballIdProvider.getAllCompSeasonsDefaultValue(),
            clubId: Int? = footballIdProvider.getBarcelonaClubId(),
            sortOrder: String? = SORT_DESC
    ) = footballDataService.getFixturesLegacy(page = page,
            pageSize = pageSize,
            startDate = null,
            comps = teamId,
            gameweekNumbers = null,
            teams = clubId,
            endDate = endDate,
            statuses = STATUS_COMPLETED,
            compSeasons = compSeasons,
            sort = sortOrder,
            provisional = PROVISIONAL_TRUE,
            detail = DETAIL_LEVEL_DETAILED,
            altIds = ALT_IDS_TRUE)
            .toFlowable()

    companion object {
        const val DETAIL_LEVEL_MINIFIED = 1
        private const val DETAIL_LEVEL_DETAILED = 2
        private const val PROVISIONAL_TRUE = "true"
        private const val ALT_IDS_TRUE = "true"

        // Status filters are comma-separated codes sent unchanged as the statuses parameter, in
        // the order written.
        const val STATUS_UPCOMING_LIVE = "U,L"
        const val STATUS_UPCOMING_LIVE_COMPLETE = "L,U,C"
        const val STATUS_UPCOMING = "U"
        const val STATUS_LIVE = "L"
        const val STATUS_COMPLETED = "C"

        // Sent as the sort parameter.
        const val SORT_ASC = "asc"
        const val SORT_DESC = "desc"

    }
}
