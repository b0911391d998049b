/*
 * Builds the match-centre stats screen for one match by loading its fixture and then enriching a
 * MatchCentreStatsViewData in stages: head-to-head meetings, recent form of both teams, then stats
 * and/or standings picked by whether the match is upcoming, live or finished. Each stage copies
 * the previous data and returns it unchanged if its own requests fail, so a partial screen still
 * renders. Work runs on the IO scheduler and results reach the view on the main-thread scheduler.
 * The view must be attached first, because the match id is read from it.
 */
package com.pl.barcelona.matchcentre.info.stats

import app.log.Logs
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.repository.CompSeasonsRepository
import com.pl.barcelona.data.repository.FixtureRepository
import com.pl.barcelona.data.repository.StatsRepository
import com.pl.barcelona.matchcentre.info.stats.model.ApiStatsToViewStatsMapper
import com.pl.barcelona.matchcentre.info.stats.model.MatchCentreStatsViewData
import com.pl.barcelona.matchcentre.info.stats.model.StatRowViewData
import com.drametor.entities.ContentList
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.match.HeadToHeadResponse
import com.drametor.entities.footballdata.standings.Standings
import com.drametor.entities.footballdata.statistics.StatsMatchDataDetail
import com.drametor.entities.footballdata.statistics.StatsResult
import football.standings.StandingsMapper
import football.standings.StandingsViewData
import football.standings.StandingsViewEntryData
import football.standings.StandingsViewGroupData
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class MatchCentreStatsPresenter(
    private val fixturesRepository: FixtureRepository,
    val statsRepository: StatsRepository,
    private val compSeasonsRepository: CompSeasonsRepository,
    val apiStatsToViewStatsMapper: ApiStatsToViewStatsMapper,
    private val standingsMapper: StandingsMapper,
    private val ioScheduler: Scheduler,
    private val mainThreadScheduler: Scheduler,
    private val footballIdProvider: FootballIdProvider,
    private val simpleDateFormat: SimpleDateFormat
) : BasePresenter() {

    /**
     * LIVE_STANDINGS_REPEAT_INTERVAL is read as seconds by loadLiveMatchData, so live data is
     * re-polled every 60 seconds.
     */
    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
        private const val LAST_MEETINGS_NUMBER = 5
        private const val FORM_MATCHES_NUMBER = 5
        private const val LIVE_STANDINGS_REPEAT_INTERVAL = 60L
    }

    /**
     * A null view yields null, and every caller uses safe calls on the result.
     */
    private fun getView() = view as MatchCentreStatsView?

    override fun attachView(newView: Any?) {
        super.attachView(newView)

        getView()?.renderLoading()

        // The double-bang throws if the view or its matchId is null, so attachView must receive a
        // view that already knows its match.
        loadAllMcStatsData(getView()?.matchId!!)
    }

    private fun loadAllMcStatsData(matchId: Int) {
        // Clearing first cancels any earlier chain, including a live polling loop, so a refresh
        // never leaves two loads emitting to the view.
        disposable.clear()
        disposable.add(
            fixturesRepository.getFixtureById(matchId)
                .flatMap(::loadHeadToHeadData)
                .flatMap(::loadFormMatches)
                .flatMap {
                    // For live matches this inner stream emits once per polling tick, so
                    // onDataLoadSuccess is called repeatedly rather than once.
                    loadStatsData(it)
                }
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(::onDataLoadSuccess, ::error)
        )
    }

    /**
     * The head-to-head request needs both team ids joined as "home,visitor", for example ids 10
     * and 20 give "10,20". If either id is missing, the fixture is passed on without that request.
     */
    private fun loadHeadToHeadData(fixture: Fixture): Flowable<MatchCentreStatsViewData> {
        val homeTeamId = fixture.teams?.getOrNull(0)?.team?.id
        val visitorTeamId = fixture.teams?.getOrNull(1)?.team?.id
        val teamIds: String? = if (homeTeamId != null && visitorTeamId != null) "$homeTeamId,$visitorTeamId" else null
        return if (teamIds != null) {
            fixturesRepository.getHeadToHeadFixtures(pageSize = LAST_MEETINGS_NUMBER, teams = teamIds)
                .map { headToHeadToViewData(it, fixture) }
                .onErrorReturn { MatchCentreStatsViewData(fixture) } // This is done to not break the chain if one of the requests fails
        } else {
            Flowable.just(MatchCentreStatsViewData(fixture))
        }
    }

    /**
     * applyPattern changes the shared formatter each time, so both end dates below use the
     * yyyy-MM-dd form of the kick-off time.
     */
    private fun loadFormMatches(data: MatchCentreStatsViewData): Flowable<MatchCentreStatsViewData> {
        simpleDateFormat.applyPattern(DATE_FORMAT)
        val fixture = data.fixture

        //left team
        val leftTeamFormData = fixturesRepository.getResults(page = 0, pageSize = FORM_MATCHES_NUMBER, endDate = simpleDateFormat.format(fixture.kickOffTime), clubId = fixture.teams?.getOrNull(0)?.team?.id)
        //right team
        val rightTeamFormData = fixturesRepository.getResults(page = 0, pageSize = FORM_MATCHES_NUMBER, endDate = simpleDateFormat.format(fixture.kickOffTime), clubId = fixture.teams?.getOrNull(1)?.team?.id)
        // Waits for both teams' result pages and pairs them by position, for example five results
        // each give five left/right pairs. Right-side entries beyond the left list's length are
        // not used.
        return Flowable.zip(leftTeamFormData, rightTeamFormData, BiFunction { leftData: ContentList<Fixture>, rightData: ContentList<Fixture> ->
            val allTeamData = mutableListOf<Pair<Fixture, Fixture>>()
            leftData.content.forEachIndexed { index, element ->
                allTeamData.add(Pair(element, rightData.content[index]))
            }
            allTeamData
        })
            .map { formMatchesData -> data.copy(formMatches = formMatchesData) }
            .onErrorReturn { data }
        // This is done to not break the chain if one of the requests fails
    }

    /**
     * isUpcoming is checked before isLive, and any fixture that is neither is treated as finished.
     */
    private fun loadStatsData(data: MatchCentreStatsViewData): Flowable<MatchCentreStatsViewData> {
        val fixture = data.fixture
        return when {
            fixture.isUpcoming -> loadPreMatchData(data)
            fixture.isLive -> loadLiveMatchData(data)
            else -> loadPostMatchData(data)
        }
    }

    private fun loadPreMatchData(data: MatchCentreStatsViewData): Flowable<MatchCentreStatsViewData> {
        return loadLaLigaMatchStandings(data)
    }

    private fun loadLiveMatchData(data: MatchCentreStatsViewData): Flowable<MatchCentreStatsViewData> {
        // The interval starts at zero, so the first load is immediate and repeats every 60
        // seconds. switchMap drops a round still in flight when the next tick arrives. Any error
        // ends polling after emitting the unpolled data once.
        return Flowable.interval(0, LIVE_STANDINGS_REPEAT_INTERVAL, TimeUnit.SECONDS)
            .switchMap {
                // Both results are merged onto the original data, not onto each other, taking
                // stats from one stream and standings from the other.
                Flowable.combineLatest(loadStats(data), loadLaLigaMatchStandings(data), BiFunction { statsData: MatchCentreStatsViewData, standingsData: MatchCentreStatsViewData ->
                    data.copy(stats = statsData.stats,
                            standings = standingsData.standings) })

            }
            .onErrorReturn { data }
    }

    private fun loadPostMatchData(data: MatchCentreStatsViewData): Flowable<MatchCentreStatsViewData> {
        // Finished matches show match stats only, with no standings.
        return loadStats(data)
    }

    private fun loadSeasonStats(data: MatchCentreStatsViewData): Flowable<MatchCentreStatsViewData> {
        val fixture = data.fixture
        return compSeasonsRepository.getCompSeasonStandings(data.fixture.compSeasonId.toString(), true)
            .map { apiStatsToViewStatsMapper.mapStandingsToViewStats(it, data.fixture) }
            .map { seasonStats -> data.copy(seasonStats = seasonStats) }
            .flatMap { updatedViewData ->
                val teamStats = Flowable.zip(
                    statsRepository.getStatsForTeamWithId(fixture.teams?.getOrNull(0)?.team?.id
                        ?: -1, fixture.compSeasonId).toFlowable(),
                    statsRepository.getStatsForTeamWithId(fixture.teams?.getOrNull(1)?.team?.id
                        ?: -1, fixture.compSeasonId).toFlowable(),
                    BiFunction { left: StatsResult<ArrayList<StatsMatchDataDetail>>, right: StatsResult<ArrayList<StatsMatchDataDetail>> ->
                        apiStatsToViewStatsMapper.mapTeamStatsToViewStats(left, right)
                    }
                )

                teamStats.map { joinAllSeasonStats(updatedViewData, it) }
            }
            .onErrorReturn { data }
    }

    private fun loadLaLigaMatchStandings(data: MatchCentreStatsViewData): Flowable<MatchCentreStatsViewData> {
        // Standings are only loaded when the fixture's competition season, compared as a string,
        // matches the La Liga season id; any other competition passes the data through unchanged.
        return if (data.fixture.compSeasonId.toString() == footballIdProvider.getLaLigaCompSeason()) {
            loadMatchTeamsStandings(data)
        } else {
            Flowable.just(data)
        }
    }

    private fun loadMatchTeamsStandings(data: MatchCentreStatsViewData): Flowable<MatchCentreStatsViewData> {
        // The live standings are mapped for the view and then cut down to the two teams in this
        // fixture.
        return compSeasonsRepository.getCompSeasonStandings(liveData = true)
            .map { standings: Standings -> standingsMapper.mapStandings(standings, false) }
            .map { standings -> filterTeamsInFixture(standings, data.fixture) }
            .map { filteredStandings -> data.copy(standings = filteredStandings) }
            .onErrorReturn { data }
    }

    private fun loadStats(data: MatchCentreStatsViewData): Flowable<MatchCentreStatsViewData> {
        val fixture = data.fixture
        // The error fallback is applied before converting to Flowable, so this stream emits
        // exactly one value even when the stats request fails.
        return statsRepository.getStatsForMatchWithId(fixture.id, fixture.compSeasonId)
            .map { apiStatsToViewStatsMapper.mapApiStatsToViewStats(it) }
            .map { stats -> data.copy(stats = stats) }
            .onErrorReturn { data }
            .toFlowable()
    }

    private fun joinAllSeasonStats(data: MatchCentreStatsViewData, list: List<StatRowViewData>): MatchCentreStatsViewData {
        val fullList = mutableListOf<StatRowViewData>()
        data.seasonStats?.let {
            fullList.addAll(it)
        }
        fullList.addAll(list)
        return data.copy(seasonStats = fullList)
    }

    /**
     * Starts a fresh view data from the fixture alone, since this is the first stage of the chain.
     * A null fixture list in the response leaves lastMeetings empty.
     */
    private fun headToHeadToViewData(response: HeadToHeadResponse, fixture: Fixture): MatchCentreStatsViewData {
        val mappedHeadToHeadMatches = mutableListOf<Fixture>()
        response.fixtures?.content?.let {
            mappedHeadToHeadMatches.addAll(it.toList())
        }
        return MatchCentreStatsViewData(fixture = fixture, headToHead = response, lastMeetings = mappedHeadToHeadMatches)
    }

    // Keeps only the standings rows of the two teams playing the fixture
    private fun filterTeamsInFixture(standings: StandingsViewData, fixture: Fixture): StandingsViewData {
        // Only the first standings group is read and filtered, for example a 20-row table becomes
        // the two rows whose ids match the fixture's teams.
        val localStandingsList = standings.standingsViewGroupList[0].standingsViewEntryList

        val filteredList: MutableList<StandingsViewEntryData> = mutableListOf()
        localStandingsList.forEach {
            if (it.id == fixture.teams?.getOrNull(0)?.team?.id || it.id == fixture.teams?.getOrNull(1)?.team?.id) {
                filteredList.add(it)
            }
        }
        val list: MutableList<StandingsViewEntryData> = filteredList.toMutableList()
        val standingsViewGroupData: StandingsViewGroupData = standings.standingsViewGroupList[0]
        // The group is changed in place, so the returned object is the same standings instance
        // that was passed in, now holding only the filtered rows.
        standingsViewGroupData.standingsViewEntryList = list
        return standings
    }

    fun refreshData() {
        // Shows loading and then reloads everything, since loadAllMcStatsData clears the running
        // chain first.
        getView()?.renderLoading() //show loading
        loadAllMcStatsData(getView()?.matchId!!)
    }

    /**
     * Reached only by errors the per-stage fallbacks do not catch, such as a failed fixture fetch.
     */
    private fun error(e: Throwable) {
        Logs.e(e)
        getView()?.renderError()
    }

    private fun onDataLoadSuccess(data: MatchCentreStatsViewData) {
        getView()?.renderSuccess(data)
    }
}
