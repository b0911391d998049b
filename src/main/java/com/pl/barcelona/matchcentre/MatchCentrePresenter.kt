/*
 * Drives the match centre screen for one match id taken from the attached MatchCentreFragment. On
 * attach it loads the fixture and its text stream once, then polls both every 30 seconds. Each
 * result goes through renderFixture, which updates the header, tabs, toolbar and deep-link tab
 * selection. Live video and click-and-collect load alongside. Subscriptions go into the inherited
 * composite, which attachView clears first, so a view must be attached before loading starts.
 */
package com.pl.barcelona.matchcentre

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import com.barcelona.fcb.debug.R
import app.config2.AppConfigRepository
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.core.view.ViewEventBus
import com.pl.barcelona.data.match.LocalizedTicketMapper
import com.pl.barcelona.data.repository.NewsRepository
import com.pl.barcelona.data.repository.FixtureRepository
import com.pl.barcelona.data.repository.VideoRepository
import com.pl.barcelona.domain.clickcollect.ShouldShowClickAndCollectUseCase
import com.pl.barcelona.domain.extensions.applySchedulers
import com.pl.barcelona.domain.clickcollect.getClickAndCollect
import com.pl.barcelona.galleries.landing.PresenterObserver
import com.drametor.entities.footballdata.fixture.Fixture
import com.pl.barcelona.data.content.ContentRepositoryImpl as ContentRepository
import app.model.MatchUseCase
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.internal.subscribers.LambdaSubscriber
import java.util.Locale
import java.util.concurrent.TimeUnit
import api.response.ResourceProvider as StringProvider
import reactions.domain.ReactionsController
import reactions.domain.ReactionsStore

class MatchCentrePresenter(
    val appConfig: AppConfigRepository,
    val clickCollectUseCase: ShouldShowClickAndCollectUseCase,
    val fixtureRepository: FixtureRepository,
    val videoRepository: VideoRepository,
    val newsRepository: NewsRepository,
    val reactionsStore: ReactionsStore,
    reactionsController: ReactionsController,
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler,
    val lifecycleOwner: LifecycleOwner,
    val matchDataSource: MatchUseCase,
    val metadataMapper: LocalizedTicketMapper,
    val stringProvider: StringProvider,
    val viewEventBus: ViewEventBus,
    val contentRepository: ContentRepository
) : BasePresenter() {

    var cancellableSubscriber: LambdaSubscriber<Any>? = null

    /**
     * Null when no view is attached; a view of another type would throw ClassCastException.
     */
    fun getView() = view as MatchCentreView?

    override fun attachView(newView: Any?) {
        super.attachView(newView)
        // The !! needs attachView to receive a non-null MatchCentreFragment; its match id keys
        // every request below.
        val matchId = (getView()!! as MatchCentreFragment).getMatchId()
        // Clearing first drops subscriptions from an earlier attach, so re-attaching does not
        // start a second polling loop.
        disposable.clear()
        val fixtureSourceObservable =
            fixtureRepository.getFixtureById(matchId)
        // Uses the same arguments as each poll in scheduleFixtureRefresh.
        val textStreamSourceObservable =
            fixtureRepository.getFixtureTextStream(matchId, 0, 500, "asc")
        // zip pairs the first fixture with the first text-stream page, so nothing renders until
        // both have emitted; doOnTerminate fires on completion or error, so polling starts even
        // when the first load fails.
        val combinedSourceObservable = Flowable.zip(
            fixtureSourceObservable, textStreamSourceObservable
        ) { fixture, textStream -> Pair(fixture, textStream) }
            .subscribeOn(ioScheduler).observeOn(mainScheduler)
        // Once the first load ends, the fixture keeps refreshing periodically
        val disposable = combinedSourceObservable
            .doOnTerminate(IntervalRefreshAction(this, matchId))
            .subscribe(::onLoadFixtureFirstTime, ::onErrorFixture)
        this.disposable.add(disposable)
        loadLiveVideo()
        observeClickAndCollect()
    }

    fun observeClickAndCollect() {
        // The app config is fetched on the io scheduler and flatMapped into the click-and-collect
        // stream; the observer is registered with addToComposite after subscribing.
        val clickAndCollect = appConfig.getAppConfig().toObservable().subscribeOn(ioScheduler)
            .flatMap { clickCollectUseCase.getClickAndCollect(it) }
        val observer = PresenterObserver(this, 1)
        clickAndCollect.subscribe(observer)
        observer.addToComposite()
    }

    fun scheduleFixtureRefresh(matchId: Int, interval: Long) {
        // The first tick comes after interval seconds, then one every 30 s; with 30 passed in,
        // reloads start 30 s, 60 s and 90 s after the first load ends.
        val disposable = Flowable.interval(interval, 30L, TimeUnit.SECONDS)
            .flatMap {
                // Each tick starts a fresh zipped load; flatMap lets slow loads overlap, and an
                // error in any of them ends the whole interval stream.
                Flowable.zip(
                    fixtureRepository.getFixtureById(matchId),
                    fixtureRepository.getFixtureTextStream(matchId, 0, 500, "asc")
                ) { fixture, textStream -> Pair(fixture, textStream) }
            }
            .subscribeOn(ioScheduler).observeOn(mainScheduler)
            .subscribe(::onLoadFixture, ::onErrorFixture)
        this.disposable.add(disposable)
    }

    override fun detachView() {
        super.detachView()
        // A no-op while cancellableSubscriber is null.
        cancellableSubscriber?.cancel()
    }

    fun loadLiveVideo() {
        val tags = listOf("content-tag-match-live-show")
        // Ties the query to this match, e.g. FOOTBALL_FIXTURE:12345 for match 12345, alongside the
        // live-show tag filter.
        val from = "FOOTBALL_FIXTURE:${(getView() as MatchCentreFragment?)?.getMatchId()}"
        // Failures are only printed, so the live video area is left as it was.
        val disposable = videoRepository
            .getVideos(0, 1, tags = tags, references = from)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { videos -> (getView() as MatchCentreFragment?)?.showLiveVideo(videos) },
                { it.printStackTrace() }
            )
        this.disposable.add(disposable)
    }

    /**
     * The first load and every poll both end in renderFixture.
     */
    private fun onLoadFixtureFirstTime(pair: Pair<Fixture, *>) {
        renderFixture(pair)
    }

    private fun onLoadFixture(pair: Pair<Fixture, *>) {
        renderFixture(pair)
    }

    /**
     * When this comes from the polling stream, polling has stopped.
     */
    private fun onErrorFixture(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Runs for the first load and for every poll, so each step below must hold up when repeated on
     * the same fragment.
     */
    fun renderFixture(pair: Pair<Fixture, *>) {
        val (fixture, textStreamPage) = pair
        // Reactions are keyed by the fixture id as a Long and use the reactions store's own
        // schedulers, while the carousel uses the presenter's io and main schedulers.
        val reactionsFlowable = reactionsStore.reactionsRepository.getMatchReactions(fixture.id.toLong())
            .applySchedulers(reactionsStore.schedulerProvider)
        val carouselObservable = contentRepository.getCarousel("content-fixtures-carousel-home")
            .subscribeOn(ioScheduler).observeOn(mainScheduler)
        // The header renders only once both one reactions value and one carousel value have
        // arrived, and again for each later pair.
        val combinedObservable = Observable.zip(
            reactionsFlowable,
            carouselObservable.toObservable()
        ) { reactions, content -> Pair(reactions, content) }
        // A new observer per render binds the header to this fixture's ticket state.
        val headerObserver = HeaderRenderObserver(this, fixture)
        combinedObservable.subscribe(headerObserver)
        headerObserver.addToComposite()
        val view = getView()
        if (view != null) {
            val binding = (view as MatchCentreFragment).binding
            // Stops the pull-to-refresh spinner when fixture data arrives, before the header has
            // rendered.
            binding.swipeRefresh.isRefreshing = false
        }

        val currentView = getView()
        if (currentView != null) {
            val fragment = currentView as MatchCentreFragment

            val infoPagerAdapter = fragment.infoPagerAdapter
            // Tabs are reset from each fixture, while the adapter is attached only on the first
            // render.
            infoPagerAdapter.setTabs(fixture)
            if (fragment.binding.infoViewPager.adapter == null) {
                fragment.binding.infoViewPager.adapter = infoPagerAdapter
            }
            // Removing before adding keeps the fragment registered once as a page listener across
            // repeated renders.
            fragment.binding.infoViewPager.removeOnPageChangeListener(fragment)
            fragment.binding.infoViewPager.addOnPageChangeListener(fragment)


            val scoreBoardNumbers = ResourcesCompat.getFont(
                fragment.requireContext(),
                com.barcelona.fcb.debug.R.font.sharpie_rounded_numbers_book
            )


            val binding = fragment.binding

            // Posted to run on a later main-thread pass; setupWithViewPager rebuilds the tabs from
            // the adapter, so the custom tab views are applied again after each rebuild.
            fragment.binding.infoTabLayout.post(Runnable {
                fragment.binding.infoTabLayout.setupWithViewPager(
                    fragment.binding.infoViewPager,
                    true
                )
                for (index in 0 until binding.infoTabLayout.tabCount) {
                    val tab = fragment.binding.infoTabLayout.getTabAt(index)
                    tab?.let {

                        val tabView = TextView(fragment.requireContext())
                        // Locale.ROOT keeps tab upper-casing independent of the device language,
                        // unlike the toolbar abbreviations below.
                        tabView.text = tab.text.toString().uppercase(Locale.ROOT)
                        tabView.typeface = scoreBoardNumbers
                        tabView.gravity = Gravity.CENTER
                        tabView.setTextColor(Color.BLACK)
                        tabView.textSize = 16f
                        tab.setCustomView(tabView)
                    }
                }
            })

            // Teams at index 0 and 1 supply the two abbreviations; a missing team, club or
            // abbreviation gives an empty string in the title.
            val homeAbbr =
                fixture.teams?.elementAtOrNull(0)?.team?.club?.abbr?.uppercase(Locale.getDefault()) ?: ""
            val awayAbbr =
                fixture.teams?.elementAtOrNull(1)?.team?.club?.abbr?.uppercase(Locale.getDefault()) ?: ""
            val toolbarTitle =
                fragment.getString(R.string.toolbar_title, homeAbbr, awayAbbr)
            fragment.binding.mcToolbarInclusion.upToolbarTitle.text = toolbarTitle

            // Without arguments both values are null and no branch below matches.
            val actionValuedId = fragment.arguments?.getString("KEY_ACTION_VALUE_ID")
            val actionId = fragment.arguments?.getString("KEY_ACTION_ID")
            with(actionId) {
                when (this) {
                    "phase" -> {
                        // Only SECOND_HALF selects tab 1; any other phase value leaves the current
                        // tab.
                        if (actionValuedId == "SECOND_HALF") {
                            fragment.binding.infoTabLayout.getTabAt(1)?.select()
                        }
                    }
                    "mcSection" -> {
                        if (actionValuedId != null) {
                            // The value is a tab index, e.g. "2" selects tab 2; a non-numeric
                            // value is skipped, and an index with no tab is ignored because
                            // getTabAt returns null.
                            val scrollPos = actionValuedId.toIntOrNull()
                            if (scrollPos != null) {
                                fragment.binding.infoTabLayout.getTabAt(scrollPos)?.select()
                            }
                        }
                    }
                    "lineups" -> {
                        // Lineups always map to tab index 3.
                        fragment.binding.infoTabLayout.getTabAt(3)?.select()
                    }
                }
            }
            // The deep-link action is consumed so it is applied only once
            fragment.arguments?.putString("KEY_ACTION_ID", null)
            fragment.arguments?.putString("KEY_ACTION_VALUE_ID", null)

        }
    }

}
