/*
 * Presenter for the match centre's competition screen. On attach it shows loading, fetches
 * standings only when the view reports La Liga, and always fetches one game week's fixtures. Both
 * requests run on ioScheduler, deliver on mainThreadScheduler, and are held in the base class's
 * disposable. Fixture results become a mixed list of day-header strings and Fixture objects for
 * renderMatches. Each failure calls its own error render method, and callbacks render nothing
 * while the view is null.
 */
package com.pl.barcelona.matchcentre.info.matches

import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.repository.CompSeasonsRepository
import com.pl.barcelona.data.repository.FixtureRepository
import com.drametor.entities.ContentList
import com.drametor.entities.footballdata.fixture.Fixture
import io.reactivex.Scheduler
import football.standings.StandingsMapper
import java.text.SimpleDateFormat
import java.util.Calendar

class MatchCentreLaLigaPresenter(
    private val fixturesRepository: FixtureRepository,
    private val compSeasonRepository: CompSeasonsRepository,
    private val ioScheduler: Scheduler,
    private val mainThreadScheduler: Scheduler,
    private val standingsMapper: StandingsMapper,
    private val simpleDateFormat: SimpleDateFormat,
    private val footballIdProvider: FootballIdProvider
) : BasePresenter() {

    private fun getView() = view as MatchCentreLaLigaView?

    override fun attachView(view: Any?) {
        super.attachView(view)
        // The cast is non-null, so attaching null or any other view type throws here.
        val newView = view as MatchCentreLaLigaView
        newView.renderLoading()
        // Standings and fixtures load independently, so either may render first.
        if (newView.isLaLiga) loadStandings(newView.compSeasonId)
        loadFixtures(newView.compSeasonId, newView.gameWeek)
    }

    private fun isBarcelonaInFixture(fixture: Fixture): Boolean {
        // Null teams, or any count other than two, gives false.
        return fixture.teams?.let { fixtureTeams ->
            fixtureTeams.size == 2 &&
                    (fixtureTeams[0].team?.id == footballIdProvider.getBarcelonaClubId() ||
                            fixtureTeams[1].team?.id == footballIdProvider.getBarcelonaClubId())
        } ?: false
    }

    private fun loadFixtures(compSeasonId: Int, gameWeek: Int) {
        // Only the first page of at most 30 fixtures is fetched, so a larger game week is cut
        // short.
        disposable.add(fixturesRepository.getFixtureByGameWeekRange(
            page = 0,
            pageSize = 30,
            compSeasons = compSeasonId.toString(),
            gameWeekRange = gameWeek.toString()
        ).subscribeOn(ioScheduler).observeOn(mainThreadScheduler).subscribe(::onFixturesSuccess,
            {
                getView()?.renderErrorFixtures()
            }))

    }

    private fun loadStandings(compSeasonId: Int) {
        disposable.add(compSeasonRepository.getCompSeasonStandings(compSeasonId.toString(), true)
            .map { standings -> standingsMapper.mapStandings(standings, false) }
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe(
                { standings ->
                    getView()?.renderStandings(standings)
                },
                {
                    getView()?.renderErrorLoadStandings()
                }
            ))
    }

    // Builds the match list with a day header before each new day, skipping the fixture currently shown.
    fun onFixturesSuccess(contentList: ContentList<Fixture>?) {
        contentList?.let {
            val fixtures = mutableListOf<Any>()
            contentList.content?.let { content ->
                var previousFixture: Calendar? = null
                content.forEach { fixture ->
                    if (fixture.kickOffTime != 0L && fixture.id != getView()?.fixtureId) {
                        val currentFixture = Calendar.getInstance().also { it.timeInMillis = fixture.kickOffTime }
                        // Day of year and year are both compared, so 31 Dec and 1 Jan of the next
                        // year get separate headers. Saturday 20:00, Sunday 16:00, Sunday 21:00
                        // yields Saturday's header, one fixture, Sunday's header, then two
                        // fixtures. Content out of kick-off order would repeat headers.
                        if (previousFixture == null || previousFixture!!.get(Calendar.DAY_OF_YEAR)
                            != currentFixture.get(Calendar.DAY_OF_YEAR) ||
                            previousFixture!!.get(Calendar.YEAR) != currentFixture.get(Calendar.YEAR)
                        ) {
                            // applyPattern changes the injected formatter itself, so its pattern
                            // stays DAY_FORMAT for any other user.
                            simpleDateFormat.applyPattern(DAY_FORMAT)
                            fixtures.add(simpleDateFormat.format(currentFixture.time))
                            // previousFixture moves only when a header is written, so each run of
                            // fixtures on the same day shares one header.
                            previousFixture = currentFixture
                        }
                        fixtures.add(fixture)
                    }
                }
            }
            // Runs even when nothing passed the filter, rendering an empty list; a null
            // contentList renders nothing.
            getView()?.renderMatches(fixtures)
        }
    }

    companion object {
        /**
         * Gives headers such as "Sat 14 Sep" in an English locale.
         */
        const val DAY_FORMAT = "EEE dd MMM"
    }
}
