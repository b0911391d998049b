/*
 * Loads a match's fixture for a lineup view and turns it into sorted team lists, a per-player
 * event map and the index of the club's own side. attachView and refreshData both start
 * loadFixture, which clears earlier subscriptions, fetches on ioScheduler and renders on
 * mainThreadScheduler. When the fixture carries both lineups they are rendered at once, and a live
 * match then polls every UPDATE_INTERVAL seconds until it is completed. When a lineup is missing,
 * the two teams' season squads are fetched and rendered instead. All subscriptions share the
 * inherited disposable, so clearing it stops polling and pending loads together.
 */
package com.pl.barcelona.matchcentre.info.lineup

import app.log.Logs
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.repository.FixtureRepository
import com.pl.barcelona.data.repository.TeamStaffRepository
import com.drametor.entities.footballdata.club.StaffResponse
import com.drametor.entities.footballdata.common.Player
import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.match.Event
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

class MatchCentreLineupPresenter(private val teamRepository: TeamStaffRepository,
                                 private val fixturesRepository: FixtureRepository,
                                 internal val ioScheduler: Scheduler,
                                 internal val mainThreadScheduler: Scheduler,
                                 private val footballIdProvider: FootballIdProvider)
    : BasePresenter() {

    companion object {
        /**
         * Seconds between polls of a live fixture; the first poll also waits this long, since the
         * value is used as both the initial delay and the period.
         */
        const val UPDATE_INTERVAL = 60L
    }

    private fun getView() = view as MatchcentreLineupView?

    override fun attachView(newView: Any?) {
        super.attachView(newView)
        // Loading starts as soon as a view is attached, using the match id the view supplies.
        loadFixture(getView()!!.getMatchId())
    }

    /**
     * Fills home and away team info from the first and second entries of fixture.teams, or null
     * when absent, plus the event map, then returns the same mutated object, so both the lineup
     * path and the squad path share this step.
     */
    internal fun addTeamDataAndEventsToLineupData(data: MatchCentreLineupViewData, fixture: Fixture): MatchCentreLineupViewData {
        data.homeTeamInfo = fixture.teams?.getOrNull(0)?.team
        data.awayTeamInfo = fixture.teams?.getOrNull(1)?.team
        data.eventsHashMap = generateEventsHashMap(fixture)
        return data
    }

    private fun fixtureToLineupDataMapping(fixture: Fixture): MatchCentreLineupViewData {
        // 1 when the first (home) team is the club's own team, 2 otherwise
        val barcelonaPosition = if (fixture.teams?.getOrNull(0)?.team?.id == footballIdProvider.getBarcelonaClubId()) 1 else 2
        // Substitute lists stay null when the fixture has none, while both starting lists are
        // required here; callers only reach this after checking getTeam1 and getTeam2 are
        // non-null.
        val team1Substitutes = if (fixture.getTeam1Substitutes() != null) sortPlayersList(fixture.getTeam1Substitutes()!!) else null
        val team2Substitutes = if (fixture.getTeam2Substitutes() != null) sortPlayersList(fixture.getTeam2Substitutes()!!) else null
        val team1 = sortPlayersList(fixture.getTeam1()!!)
        val team2 = sortPlayersList(fixture.getTeam2()!!)

        val data = MatchCentreLineupViewData(team1, team2, barcelonaPosition,
                team1Substitutes, team2Substitutes)

        return addTeamDataAndEventsToLineupData(data, fixture)
    }

    /**
     * Groups the selected events by personId in fixture order; for example two goals by person 10
     * give map[10] = [first goal, second goal]. Other event types are skipped, and a fixture with
     * no events yields an empty map.
     */
    private fun generateEventsHashMap(fixture: Fixture): HashMap<Int, MutableList<Event>> {
        val map = HashMap<Int, MutableList<Event>>()

        fixture.events?.forEach {
            if (it.isGoal() || it.isSubstitution() || it.isOwnGoal() || it.isPenalty() || it.type == "B") {
                var list = map[it.personId]
                if (list == null) {
                    list = mutableListOf()
                    map[it.personId] = list
                }

                list.add(it)
            }
        }
        return map
    }

    internal fun getLoadTeamsStaffObservable(homeTeamId: Int, awayTeamId: Int, compSeasonId: Int): Flowable<MatchCentreLineupViewData> {
        val homeTeamObservable = teamRepository.getTeamStaff(homeTeamId, compSeasonId)
        val awayTeamObservable = teamRepository.getTeamStaff(awayTeamId, compSeasonId)

        // combineLatest emits only once both squads have arrived, then again whenever either
        // stream emits, each time building fresh view data without substitutes.
        return Flowable.combineLatest(homeTeamObservable, awayTeamObservable,
                BiFunction<StaffResponse, StaffResponse, MatchCentreLineupViewData> { homeStaff, awayStaff ->

            val barcelonaPosition = if (homeStaff.team?.id == footballIdProvider.getBarcelonaClubId()) 1 else 2
            val team1 = sortPlayersList(homeStaff.players)
            val team2 = sortPlayersList(awayStaff.players)

            MatchCentreLineupViewData(team1, team2, barcelonaPosition)
        })
    }

    /**
     * Prefers the match shirt number, then the listed shirt number, then 0: a match number of 0
     * with a listed 7 gives 7, and a player with neither sorts first as 0.
     */
    private fun getPlayerSortingValue(player: Player) =
            if (player.getMatchShirtNumber() != 0) player.getMatchShirtNumber() else (player.getInfo()?.getShirtNum()
                    ?: 0)

    private fun loadFixture(fixtureId: Int) {
        // Clearing first cancels any previous load and any running poll, so a refresh does not
        // leave two pipelines updating the view.
        disposable.clear()
        val fixtureObservable = fixturesRepository.getFixtureById(fixtureId)
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
        disposable.add(fixtureObservable
                .subscribe({ onLoadFixtureSuccess(it) }, { getView()?.renderEmptyScreen() }))
    }

    private fun loadFixtureWithInterval(fixtureId: Int) {
        // Refetches the fixture on every tick; an error is logged and ends the polling.
        disposable.add(Flowable.interval(UPDATE_INTERVAL, UPDATE_INTERVAL, TimeUnit.SECONDS)
                .flatMap {
                    fixturesRepository.getFixtureById(fixtureId)
                }
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe({ onLoadUpdateFixtureSuccess(it) }, { Logs.logError() }))
    }

    private fun loadTeamsStaff(fixture: Fixture) {
        // Runs only with a competition season id, and its inner loadTeams only with both team ids;
        // otherwise nothing is rendered for this fixture.
        fun loadTeams(compSeasonId: Int) {
            val team1Id = fixture.teams?.getOrNull(0)?.team?.id
            val team2Id = fixture.teams?.getOrNull(1)?.team?.id

            fun loadTeams(team1Id: Int, team2Id: Int) {
                // Squad data gets the fixture's team info and events added before it is rendered.
                disposable.add(getLoadTeamsStaffObservable(team1Id, team2Id, compSeasonId)
                        .map { lineupData -> addTeamDataAndEventsToLineupData(lineupData, fixture) }
                        .subscribeOn(ioScheduler)
                        .observeOn(mainThreadScheduler)
                        .subscribe({ getView()?.renderTeam(it) }, {}))
            }

            // runs only when both team ids are present
            if (team1Id != null && team2Id != null) loadTeams(team1Id, team2Id)
        }

        val compSeasonId = fixture.gameweek?.compSeason?.id
        if (compSeasonId != null) loadTeams(compSeasonId)
    }

    private fun onLoadFixtureSuccess(fixture: Fixture) {
        when {
            // A missing lineup on either side falls back to season squads and starts no polling.
            fixture.getTeam1() == null || fixture.getTeam2() == null -> loadTeamsStaff(fixture)

            else -> {
                getView()?.renderTeam(fixtureToLineupDataMapping(fixture))

                // Polling starts only for a fixture that is live at this first load.
                if (fixture.isLive())
                    loadFixtureWithInterval(fixture.id)
            }
        }
    }

    private fun onLoadUpdateFixtureSuccess(fixture: Fixture) {

        // Updates without both lineups are skipped, but polling continues.
        if (fixture.getTeam1() != null && fixture.getTeam2() != null)
            getView()?.renderTeam(fixtureToLineupDataMapping(fixture))

        // A completed fixture clears the shared disposable, which ends polling after this last
        // render.
        if (fixture.isCompleted())
            disposable.clear()
    }

    /**
     * Orders players as goalkeepers, defenders, midfielders, then forwards, each group ascending
     * by getPlayerSortingValue; a player for whom none of the four checks holds is left out.
     */
    private fun sortPlayersList(list: List<Player>): List<Player> {
        val goalkeepers = list.filter { it.isGoalKeeper() }
                .sortedWith(Comparator { first, second -> compareValues(getPlayerSortingValue(first), getPlayerSortingValue(second)) })

        val defenders = list.filter { it.isDefender() }
                .sortedWith(Comparator { first, second -> compareValues(getPlayerSortingValue(first), getPlayerSortingValue(second)) })

        val midfielders = list.filter { it.isMidfielder() }
                .sortedWith(Comparator { first, second -> compareValues(getPlayerSortingValue(first), getPlayerSortingValue(second)) })

        val forwards = list.filter { it.isForward() }
                .sortedWith(Comparator { first, second -> compareValues(getPlayerSortingValue(first), getPlayerSortingValue(second)) })

        return mutableListOf<Player>().apply {
            addAll(goalkeepers)
            addAll(defenders)
            addAll(midfielders)
            addAll(forwards)
        }
    }

    fun refreshData() {
        // Reloads through loadFixture, so a live match gets a new poll after the old one is
        // cleared.
        loadFixture(getView()!!.getMatchId())
    }

}
