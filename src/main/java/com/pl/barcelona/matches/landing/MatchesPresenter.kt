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
import user.UserRepositoryBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class MatchesPresenter(

    val userService: UserRepositoryBus,
    val fixturesRepository: FixtureRepository,
    val compSeasonsRepository: CompSeasonsRepository,
    val footballIdProvider: FootballIdProvider,
    val subscribeScheduler: Scheduler,
    val observeScheduler: Scheduler,
    val userStateStore: StandingsMapper,
    val dateFormat: SimpleDateFormat
) : BasePresenter<LandingActions>() {


    /**
     * Calls super first so the view is attached before the loads below reach it through view?.
     */
    override fun attachView(newView: LandingActions) {

        super.attachView(newView)
        loadData()
        getUserState()
    }

    fun loadData() {

        // Disposes every subscription still held, so a repeated refresh does not stack duplicate
        // requests; the new loads are added to the same container.
        disposable.clear()

        // A zero-delay timer emits once on subscribeScheduler, and the loaders then start from
        // observeScheduler.
        disposable.add(Observable.timer(0, TimeUnit.SECONDS)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe {
                    // Resets the refresh indicator when the loads start, not when they finish; the
                    // error handlers call it again.
                    onLoadComplete()

                    // Removes the hero widget and starts the upcoming-fixtures load with no
                    // featured fixture.
                    showFeaturedFixture(null)
                    loadFeaturedNextUpcomingFixtureWidgetData()
                    loadFeaturedFixtureWidgetData()

                    loadLatestResultsWidgetData()
                    loadLatestStandingsWidgetData()
                })
    }

    private fun getUserState() {
        // A null user passes null credits on; errors are only printed.
        addToComposite(
            userService
                .userRepository
                .observeUser()
                .subscribe(
                    { user -> userStateStore.refreshVupsCredits(user?.vups) },
                    { error -> error.printStackTrace() }
                )
        )
    }

    fun loadFeaturedFixtureWidgetData() {
        // Window runs from one day back to one day ahead; Calendar.add rolls across month and year
        // ends, so the 1st gives the previous month's last day.
        val nowCalendar = Calendar.getInstance()
        nowCalendar.add(Calendar.DAY_OF_MONTH, -1)

        // The pattern is reapplied before each format because the formatter is mutable and other
        // users of it apply other patterns.
        dateFormat.applyPattern("yyyy-MM-dd")
        val from = dateFormat.format(nowCalendar.time)

        val receiveCalendar = Calendar.getInstance()
        receiveCalendar.add(Calendar.DAY_OF_MONTH, 1)
        dateFormat.applyPattern("yyyy-MM-dd")
        val to = dateFormat.format(receiveCalendar.time)

        val managerId = footballIdProvider.getAllCompetitionsDefaultValue()

        // first() throws on an empty list, and that error reaches handlerFeaturedError.
        disposable.add(fixturesRepository.getLatestFixture(
            teamId = 0,
            count = 1,
            fromDate = from,
            toDate = to,
            statuses = managerId,
            isPrimaryTeam = null
        )
            .map { contentList -> contentList.content.first() }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe({
                onLiveMatchTakeOverSuccess(it)
            }, ::handlerFeaturedError))

    }


    private fun onLiveMatchTakeOverSuccess(fixture: Fixture) {
        view?.stopMatch()
        view?.showFixture(fixture)
    }

    fun loadLatestFixturesWidgetData(featured: Fixture?) {
        dateFormat.applyPattern("yyyy-MM-dd")
        val from = dateFormat.format(Date())

        val managerId = footballIdProvider.getAllCompetitionsDefaultValue()

        // Three fixtures from today onwards; the featured fixture is passed through to the view
        // untouched.
        disposable.add(fixturesRepository.getFixtures(
            currentPage = 0,
            pageSize = 3,
            from = from,
            statuses = managerId,
            active = null,
            sort = "U"
        )
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe({
                handleUpcomingFixturesSuccess(it, featured)

            }, ::handlerLatestError))
    }

    fun loadLatestResultsWidgetData() {

        dateFormat.applyPattern("yyyy-MM-dd")
        val currentDate = dateFormat.format(Date())

        val isManager = footballIdProvider.getAllCompetitionsDefaultValue()

        // Three results up to today, with no lower date bound.
        disposable.add(fixturesRepository.getResults(currentPage = 0,
            pageSize = 3,
            dateTo = currentDate,
            competitions = isManager,
            dateFrom = null

        )
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe(::onLatestResultsSuccess, ::handlerLatestError))


    }

    fun loadLatestStandingsWidgetData() {

        // The first standings entry is selected but not passed on; an empty list fails into
        // handlerLatestError.
        disposable.add(compSeasonsRepository
            .getCompSeasonStandings(pdfFilesOnly = true)
            .map { it.content.first() }
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe({
                onLatestStandingsSuccess()
            }, ::handlerLatestError))

    }


    /**
     * Stops the refresh indicator on failure before reporting the error.
     */
    private fun handlerFeaturedError(throwable: Throwable) {

        onLoadComplete()
        handleLoadError(throwable)
    }

    private fun handlerLatestError(throwable: Throwable) {

        onLoadComplete()
        handleLoadError(throwable)
    }


    private fun onLatestStandingsSuccess() {

        view?.run {
            onMarkUnHandledException(binding.myTeamTable)
        }
    }


    /**
     * Handle fixtures success
     */
    private fun onLatestResultsSuccess(d: ContentList<Fixture>) {
    }

    /**
     * Handle fixtures success
     */
    fun handleUpcomingFixturesSuccess(it: ContentList<Fixture>?, featured: Fixture?) {
        view?.onFixturesLoaded(it?.content, featured)
    }

    /**
     * Both branches start the upcoming-fixtures load with this same fixture; only whether the hero
     * widget is shown differs.
     */
    fun showFeaturedFixture(fixture: Fixture?) {

        if (fixture != null) {

            view?.run {

                heroWidget.data = fixture
                heroWidget.updateOn(adapter)
            }


            loadLatestFixturesWidgetData(fixture)
        } else {

            loadLatestFixturesWidgetData(null)

            view?.run {

                heroWidget.removeFrom(adapter)
            }
        }
    }

    fun loadFeaturedNextUpcomingFixtureWidgetData() {

        val nowCalendar = Calendar.getInstance()
        nowCalendar.add(Calendar.DAY_OF_MONTH, -1)

        dateFormat.applyPattern("yyyy-MM-dd")
        val from = dateFormat.format(nowCalendar.time)

        val managerId = footballIdProvider.getAllCompetitionsDefaultValue()

        // Failures go straight to handleLoadError without onLoadComplete; an empty list also fails
        // here through first().
        disposable.add(
            fixturesRepository.getNextUpcomingFixture(from, managerId, null)
                .map { it.content.first() }
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(
                    ::onFeaturedFixtureSuccess,
                    ::handleLoadError
                )
        )

    }

    private fun onFeaturedFixtureSuccess(fixture: Fixture) {

        view?.onFeaturedFixtureSelected(fixture)
    }

    fun onLoadComplete() {

        // Every step is null-safe, so nothing happens when no view is attached.
        view?.binding?.swipeRefresh?.isRefreshing = false
        view?.run { markErrors(getLatestWidget()) }
    }
}
