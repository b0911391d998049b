/*
 * resolveDependencies builds the presenter from the activity's component graph. onCreateView then
 * inflates the binding, hides the parts that wait for data, and wires the toolbar, the swipe
 * refresh and the tab layout. PresenterObserver writes into binding and calls openUrl, so
 * resolveDependencies and onCreateView must both have run before the presenter's results arrive.
 */
package com.pl.barcelona.matchcentre

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager.widget.ViewPager
import app.barcelona.di.MainActivityComponent
import app.binding2.MatchCentreBinding
import app.navigation.ActivityNavigator
import com.drametor.entities.ContentList
import com.drametor.entities.content.video.VideoItem
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.common.FootballIdProvider
import com.pl.barcelona.matchcentre.info.MatchCentreInfoPagerAdapter
import app.config2.AppConfigDataService
import app.config2.AppConfigRepository
import com.pl.barcelona.ApiFactory
import com.pl.barcelona.core.view.ViewEventBus
import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.match.LocalizedTicketMapper
import com.pl.barcelona.data.repository.VideoRepository
import com.pl.barcelona.domain.clickcollect.ShouldShowClickAndCollectUseCase
import app.model.MatchUseCase
import com.google.gson.Gson
import com.pl.barcelona.data.content.ContentRepositoryImpl as ContentRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import reactions.domain.ReactionsController
import reactions.domain.ReactionsStore

/**
 * The match centre of one fixture: the header, the live video, the match report and highlights,
 * and the pager of info tabs. Created with no arguments in the constructor; the bundle carries
 * KEY_MATCH_ID (Int) and the deep link's KEY_ACTION_ID / KEY_ACTION_VALUE_ID (String?), which the
 * presenter applies once.
 */
class MatchCentreFragment : BaseFragment<MatchCentreView, MatchCentrePresenter>(), MatchCentreView,
    ViewPager.OnPageChangeListener {

    /**
     * Set only by resolveDependencies. Reading it, featureNavigator or footballIdProvider before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var matchCentrePresenter: MatchCentrePresenter
    lateinit var featureNavigator: ActivityNavigator
    lateinit var footballIdProvider: FootballIdProvider
    /**
     * Set in onCreateView. PresenterObserver fills the click & collect card through it.
     */
    lateinit var binding: MatchCentreBinding
    lateinit var infoPagerAdapter: MatchCentreInfoPagerAdapter

    /**
     * Declared before videoPlayerLauncher so it already exists when the launcher registers it. The
     * swipe refresh uses the same instance.
     */
    private val resultCallback = MatchCentreResultCallback(this)

    /** Opens the video player; a deep link it hands back is opened by the activity. */
    val videoPlayerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), resultCallback)

    /**
     * Gives -1 only when there are no arguments; a bundle without KEY_MATCH_ID gives 0.
     */
    fun getMatchId(): Int = arguments?.getInt(KEY_MATCH_ID) ?: -1

    override fun getPresenter(): MatchCentrePresenter = matchCentrePresenter

    /**
     * The host activity hands over its graph; without one the presenter stays unset.
     */
    override fun resolveDependencies() {
        // Throws ClassCastException when the host activity is not a ComponentProvider. A null
        // component returns before any field is set.
        @Suppress("UNCHECKED_CAST")
        val component = (activity as ComponentProvider<MainActivityComponent>).provideComponent() ?: return
        navigator = Navigator()
        featureNavigator = component.navigator()
        footballIdProvider = component.parent.footballIdProvider.get()
        // app and core are the component's parent graph and that graph's own parent.
        val app = component.parent
        val contentService = app.seasonProvider.get() as ContentService
        val core = app.parent
        // The same MatchUseCase instance goes both to the click & collect use case and to the
        // presenter.
        val matchUseCase = MatchUseCase(core.matchRepository(), core.schedulerProvider())
        // The arguments are positional and must follow MatchCentrePresenter's constructor order.
        // This fragment is passed as the view, together with the ApiFactory scheduler and the
        // main-thread scheduler.
        matchCentrePresenter = MatchCentrePresenter(
            AppConfigRepository(core.appConfigDataServiceProvider.get() as AppConfigDataService),
            ShouldShowClickAndCollectUseCase(
                matchUseCase, app.matchSync(),
                core.gsonProvider.get() as Gson, core.footballIdProvider()
            ),
            component.compRepository(),
            VideoRepository(contentService, app.resourceStrings()),
            component.gamesRepository(),
            ReactionsStore(core.reactionsRepository(), core.schedulerProvider()),
            ReactionsController(core.reactionsRepository(), core.schedulerProvider()),
            ApiFactory.provideScheduler(core.schedulerProvider()),
            AndroidSchedulers.mainThread(),
            this,
            matchUseCase,
            LocalizedTicketMapper(app.resourceStrings()),
            core.appResources(),
            ViewEventBus(),
            core.contentRepositoryProvider.get() as ContentRepository
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = MatchCentreBinding.inflate(inflater, container, false)
        // Needs footballIdProvider from resolveDependencies. The pager is given the LaLiga
        // competition id.
        infoPagerAdapter = MatchCentreInfoPagerAdapter(
            context, childFragmentManager, resources, footballIdProvider.laLigaCompetitionId
        )
        // The live video, report and highlights show once the presenter has them.
        binding.videoImage.hide()
        binding.matchNew.hide()
        binding.matchVideo.hide()
        binding.divider.hide()
        // Stays hidden until PresenterObserver fills and shows the click & collect card.
        binding.itemLocationPromo.container.hide()
        // A MatchCentreClickListener built with kind 0 handles the toolbar's navigation tap.
        binding.mcToolbarInclusion.upToolbar.setNavigationOnClickListener(MatchCentreClickListener(this, 0))
        binding.swipeRefresh.setOnRefreshListener { resultCallback.reload() }
        // Posted so that TabLayoutAdjuster runs after the tab layout has been laid out.
        binding.infoTabLayout.post(TabLayoutAdjuster(this))
        return binding.root
    }

    /** The presenter's live-show video: the first one becomes the play button over the header. */
    fun showLiveVideo(videos: ContentList<VideoItem>) = LiveVideoHandler(matchCentrePresenter).invoke(videos)

    fun openUrl(url: String) = featureNavigator.openUrl(url)

    /**
     * OnPageChangeListener requires these three pager callbacks, but none of them does anything
     * here.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit

    companion object {
        /**
         * Uses the same key string as ChallengeFragment, so a bundle made for either fragment
         * carries the match id under the same name.
         */
        const val KEY_MATCH_ID = "KEY_MATCH_ID"
    }
}
