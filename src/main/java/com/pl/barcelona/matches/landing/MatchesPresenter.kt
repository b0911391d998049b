/*
 * Loads the matches landing screen. Once a view attaches, three independent reactive chains fill
 * the hero, results and standings widgets, and the hero chain then fills the upcoming-fixtures
 * widget. The featured fixture is looked up in a yesterday-to-tomorrow window and fetched again by
 * id. It is shown only if its kickoff is near now; otherwise, or on failure, the next upcoming
 * fixture is featured instead. Whatever is featured is handed to the upcoming list so it is not
 * shown twice there. Every chain is held in one disposable container, and each load that formats a
 * date first sets the pattern on the one shared formatter.
 */
package com.pl.barcelona.matches.landing

import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.data.repository.CompSeasonsRepository
import com.pl.barcelona.data.repository.FixtureRepository
import com.drametor.entities.ContentList
import com.drametor.entities.footballdata.fixture.Fixture
import io.reactivex.Observable
import io.reactivex.Scheduler
import football.standings.StandingsMapper
import football.standings.StandingsViewData
import app.log.Logs
import user.UserRepositoryBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * subscribeScheduler runs each request and observeScheduler delivers its result, so every widget
 * update below happens on the observing scheduler.
 */
class MatchesPresenter(

    val userService: UserRepositoryBus,
    val fixturesRepository: FixtureRepository,
    val compSeasonsRepository: CompSeasonsRepository,
    val footballIdProvider: FootballIdProvider,
    val subscribeScheduler: Scheduler,
    val observeScheduler: Scheduler,
    val standingsMapper: StandingsMapper,
    val dateFormat: SimpleDateFormat
) : BasePresenter() {

    /** The attached landing screen, whose widgets the loads below fill. */
    private val landing: MatchesLandingFragment?
        get() = view as? MatchesLandingFragment


    /**
     * The base attach runs first, then the loads start; their results reach widgets only while
     * landing resolves to a fragment.
     */
    override fun attachView(newView: Any?) {

        super.attachView(newView)
        loadData()
        getUserState()
    }

    fun loadData() {

        // Clearing drops pending requests before a reload, so an older response cannot overwrite a
        // newer one. On attach this runs before getUserState, so the user subscription added
        // afterwards is not cleared.
        disposable.clear()

        // A zero-second timer hops onto the subscribe scheduler and back onto the observe
        // scheduler before the three loads start their own chains.
        disposable.add(Observable.timer(0, TimeUnit.SECONDS)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe {
                    // The featured fixture decides the hero and then loads the upcoming list.
                    loadFeaturedFixtureWidgetData()

                    // Results and standings run alongside the hero chain and never wait for it.
                    loadLatestResultsWidgetData()
                    loadLatestStandingsWidgetData()
                })
    }

    private fun getUserState() {
        // With a view attached a null user fails; errors are only logged.
        disposable.add(
            userService
                .userRepository
                .observeUser()
                .subscribe(
                    { user -> if (view != null) user!! },
                    { error -> Logs.e(error) }
                )
        )
    }

    /**
     * The window runs from yesterday's to tomorrow's date as yyyy-MM-dd strings, with a page of
     * one, so at most one candidate comes back.
     */
    fun loadFeaturedFixtureWidgetData() {
        val yesterdayCalendar = Calendar.getInstance()
        yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1)

        dateFormat.applyPattern("yyyy-MM-dd")
        val from = dateFormat.format(yesterdayCalendar.time)

        val tomorrowCalendar = Calendar.getInstance()
        tomorrowCalendar.add(Calendar.DAY_OF_MONTH, 1)
        dateFormat.applyPattern("yyyy-MM-dd")
        val to = dateFormat.format(tomorrowCalendar.time)

        // The same all-competitions default id is the team filter for every fixture query in this
        // presenter.
        val teamId = footballIdProvider.getAllCompetitionsDefaultValue()

        // The single fixture is fetched again by id; an empty page requests id 0. Any error
        // anywhere in the chain goes to handlerFeaturedError.
        disposable.add(fixturesRepository.getLatestFixture(
            page = 0,
            pageSize = 1,
            startDate = from,
            endDate = to,
            teamId = teamId
        )
            .flatMap { contentList -> fixturesRepository.getFixtureById(contentList.content.firstOrNull()?.id ?: 0) }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe({
                onLiveMatchTakeOverSuccess(it)
            }, ::handlerFeaturedError))

    }


    /**
     * Kickoff millis are taken as absolute, and a missing kickoff becomes epoch 0, which falls
     * outside the window.
     */
    private fun onLiveMatchTakeOverSuccess(fixture: Fixture) {
        // Featured only if it kicks off between 12 hours ago and 14.5 hours from now; otherwise
        // the next upcoming fixture is.
        val fixtureDate = Date(Math.abs(fixture.kickoff?.millis ?: 0L))
        // Example: at 20:00 the window runs from 08:00 today to 10:30 tomorrow, so a 21:00 kickoff
        // is featured and a 07:00 one is not; both bounds are exclusive.
        val afterDate = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 14); add(Calendar.MINUTE, 30) }.time
        val beforeDate = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -12) }.time
        if (fixtureDate.before(afterDate) && fixtureDate.after(beforeDate)) {
            showFeaturedFixture(fixture)
        } else {
            loadFeaturedNextUpcomingFixtureWidgetData()
        }
    }

    /**
     * Fetches up to three fixtures from today on. The featured fixture travels along so the
     * success handler can filter it out by equality.
     */
    fun loadLatestFixturesWidgetData(featured: Fixture?) {
        dateFormat.applyPattern("yyyy-MM-dd")
        // Today's date comes from the device clock and is formatted as yyyy-MM-dd.
        val from = dateFormat.format(Date())

        val teamId = footballIdProvider.getAllCompetitionsDefaultValue()

        disposable.add(fixturesRepository.getFixtures(
            page = 0,
            pageSize = 3,
            startDate = from,
            teamId = teamId,
            statuses = "U"
        )
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe({
                handleUpcomingFixturesSuccess(it, featured)

            }, ::handlerLatestError))
    }

    /**
     * Results end at today's date, three per page. Success fills or removes the results widget,
     * and an error marks only that widget.
     */
    fun loadLatestResultsWidgetData() {

        dateFormat.applyPattern("yyyy-MM-dd")
        val currentDate = dateFormat.format(Date())

        val teamId = footballIdProvider.getAllCompetitionsDefaultValue()

        disposable.add(fixturesRepository.getResults(page = 0,
            pageSize = 3,
            endDate = currentDate,
            teamId = teamId

        )
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe(::onLatestResultsSuccess) { landing?.run { markErrors(resultsWidget) } })


    }

    fun loadLatestStandingsWidgetData() {

        // Mapped with the table's window for the landing widget; a failure marks that widget only.
        disposable.add(compSeasonsRepository
            .getCompSeasonStandings()
            .map { standingsMapper.mapStandings(it, true) }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe({
                onLatestStandingsSuccess(it)
            }, { landing?.run { markErrors(standingsWidget) } }))

    }


    private fun handlerFeaturedError(throwable: Throwable) {

        // Any failure falls back to the next upcoming fixture.
        loadFeaturedNextUpcomingFixtureWidgetData()
    }

    /**
     * Stops the refresh spinner and flags the upcoming widget through onLoadComplete, then logs
     * the error.
     */
    private fun handlerLatestError(throwable: Throwable) {

        onLoadComplete()
        Logs.e(throwable)
    }


    private fun onLatestStandingsSuccess(standings: StandingsViewData) {

        // A table without a first group or without entries removes the widget.
        landing?.run {
            if (standings.standingsViewGroupList.firstOrNull()?.standingsViewEntryList.isNullOrEmpty()) {
                standingsWidget.removeFrom(adapter)
            } else {
                // Only the first group is checked for entries; the whole mapped table is handed to
                // the widget.
                standingsWidget.data = standings
                standingsWidget.updateOn(adapter)
            }
        }
    }


    /**
     * Handle fixtures success
     */
    private fun onLatestResultsSuccess(results: ContentList<Fixture>) {
        // An empty list removes the widget.
        landing?.run {
            if (results.content.isNullOrEmpty()) {
                resultsWidget.removeFrom(adapter)
            } else {
                resultsWidget.data = results.content
                resultsWidget.updateOn(adapter)
            }
        }
    }

    /**
     * Handle fixtures success
     */
    fun handleUpcomingFixturesSuccess(upcoming: ContentList<Fixture>?, featured: Fixture?) {
        // Only the upcoming-list path stops the swipe-refresh spinner, here and in onLoadComplete.
        // A pull-to-refresh therefore ends when this list settles, whatever the results and
        // standings loads do.
        landing?.binding?.swipeRefresh?.isRefreshing = false
        // The featured fixture is left out of the list; a list of only that fixture removes the
        // widget, and a missing list ends loading as an error.
        val list = upcoming?.content?.filter { fixture -> fixture != featured } ?: return onLoadComplete()
        landing?.run {
            if (list.isNotEmpty()) {
                latestWidget.data = list
                latestWidget.updateOn(adapter)
            } else {
                latestWidget.removeFrom(adapter)
            }
        }
    }

    /**
     * With a fixture, the hero is filled and the list loads without it. With null, the hero is
     * removed and the list loads unfiltered. Either way, each call triggers one upcoming-list
     * load.
     */
    fun showFeaturedFixture(fixture: Fixture?) {

        if (fixture != null) {

            landing?.run {

                heroWidget.data = fixture
                heroWidget.updateOn(adapter)
            }


            loadLatestFixturesWidgetData(fixture)
        } else {

            loadLatestFixturesWidgetData(null)

            landing?.run {

                heroWidget.removeFrom(adapter)
            }
        }
    }

    /**
     * Searches from yesterday's date with the third argument as null, keeping only the first
     * fixture returned.
     */
    fun loadFeaturedNextUpcomingFixtureWidgetData() {

        val yesterdayCalendar = Calendar.getInstance()
        yesterdayCalendar.add(Calendar.DAY_OF_MONTH, -1)

        dateFormat.applyPattern("yyyy-MM-dd")
        val from = dateFormat.format(yesterdayCalendar.time)

        val teamId = footballIdProvider.getAllCompetitionsDefaultValue()

        // Failures (an empty list too, through first()) show no hero and the list without a
        // featured fixture.
        disposable.add(
            fixturesRepository.getNextUpcomingFixture(from, teamId, null)
                .map { it.content.first() }
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                    ::onFeaturedFixtureSuccess
                ) { showFeaturedFixture(null) }
        )

    }

    private fun onFeaturedFixtureSuccess(fixture: Fixture) {

        showFeaturedFixture(fixture)
    }

    /**
     * Reached when the upcoming list fails or is missing. It ends the spinner and flags the
     * upcoming widget rather than removing it.
     */
    fun onLoadComplete() {

        landing?.binding?.swipeRefresh?.isRefreshing = false
        landing?.run { markErrors(latestWidget) }
    }
}
