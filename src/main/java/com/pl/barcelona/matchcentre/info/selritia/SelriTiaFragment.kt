/*
 * Shows a paged list of items for one match and turns presenter callbacks into loading, error,
 * empty or list states. onCreateView inflates the binding, wires the retry button and the
 * recycler, then hands the fragment to the presenter, which answers through the render methods.
 * Scrolling to the end calls loadBelow with the adapter's oldest item position, and each data
 * render clears the recycler's isLoading flag so another page can be requested.
 * resolveDependencies builds the presenter, adapter and navigation helpers from the component
 * chain, and onCreateView reads these fields, so they must be set before it runs. Item clicks from
 * the adapter come back through the listener interfaces and open articles, photos, galleries,
 * videos or polls.
 */
package com.pl.barcelona.matchcentre.info.selritia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import app.binding2.SelriTiaBinding
import app.async.Preconditions as NullChecks
import app.barcelona.di.MainActivityComponent
import analytics.ClapAnalytics
import com.pl.barcelona.data.common.FcbUrls
import selritia.SelriTiaService
import com.pl.barcelona.ApiFactory
import com.pl.barcelona.R
import com.pl.barcelona.core.ActionHandler
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.VideoClickListener
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.core.view.SpacingItemDecoration
import com.pl.barcelona.core.view.SpacingProvider
import com.pl.barcelona.core.view.EndlessRecyclerView
import com.pl.barcelona.data.common.CategoryTextResolver
import com.pl.barcelona.data.common.WebUrlProvider
import com.pl.barcelona.data.selritia.SelriTiaItem
import com.pl.barcelona.data.repository.SelriTiaRepository
import com.pl.barcelona.domain.reactions.CanUserReactUseCase
import com.pl.barcelona.matchcentre.info.MatchCentreFragmentRefreshable
import com.pl.barcelona.matchcentre.info.selritia.view.GalleryClickListener
import com.pl.barcelona.matchcentre.info.selritia.view.SinglePhotoClickListener
import com.pl.barcelona.news.ArticleClickListener
import com.pl.barcelona.webview.WebViewActivity
import com.drametor.entities.content.news.ArticleItem
import com.drametor.entities.content.photo.PhotoItem
import com.drametor.entities.content.video.VideoItem
import app.deeplink.FootballUrlResolver
import io.reactivex.android.schedulers.AndroidSchedulers
import app.navigation.ActivityNavigator
import reactions.domain.ReactionsController
import reactions.domain.ReactionsStore
import app.adobe.NavigatorHolder
import java.text.SimpleDateFormat
import javax.inject.Inject
import ui.ViewUtils.hide
import ui.ViewUtils.show

/**
 * The adapter gets the fragment itself as its where-to-watch, photo, gallery and video listener,
 * so these interfaces are how row clicks reach navigation.
 */
class SelriTiaFragment : BaseFragment<SelriTiaView, SelriTiaPresenter>(), SelriTiaView, ArticleClickListener,
    MatchCentreFragmentRefreshable, SinglePhotoClickListener, GalleryClickListener, VideoClickListener {

    /**
     * resolveDependencies may replace this presenter, and the retry button, load-more callback and
     * clap listener all call it.
     */
    @Inject
    lateinit var selriTiaPresenter: SelriTiaPresenter

    /**
     * The adapter holds the displayed list and reports the oldest item position used for paging.
     */
    @Inject
    lateinit var selriTiaAdapter: SelriTiaAdapter

    @Inject
    lateinit var featureNavigator: ActivityNavigator

    @Inject
    lateinit var hotlinkResolver: FootballUrlResolver

    @Inject
    lateinit var webUrlProvider: WebUrlProvider

    @Inject
    lateinit var destinationHandler: ActionHandler

    /**
     * requireArguments throws if no arguments were set, and getInt returns 0 if the key is
     * missing, so fragments should be made through newInstance.
     */
    override fun getMatchId(): Int = requireArguments().getInt(KEY_MATCH_ID)

    companion object {
        private const val KEY_MATCH_ID = "KEY_MATCH_ID"

        // The match id travels in the arguments Bundle, which is restored when the fragment is
        // recreated.
        fun newInstance(matchId: Int): SelriTiaFragment {
            return SelriTiaFragment().also {
                it.arguments = Bundle().apply { putInt(KEY_MATCH_ID, matchId) }
            }
        }
    }

    /**
     * The binding is set in onCreateView, so render methods called before that would throw.
     */
    private lateinit var binding: SelriTiaBinding

    override fun getScrollView(): View = binding.mcSelriTiaRecycler

    override fun getPresenter(): SelriTiaPresenter = selriTiaPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = SelriTiaBinding.inflate(inflater, container, false)
        binding.errorLayoutInclusion.btnTryAgain.setOnClickListener { selriTiaPresenter.refreshData() }
        initRecyclerView(binding.mcSelriTiaRecycler)
        // This runs after the recycler is set up, so render callbacks already find the adapter and
        // binding in place.
        selriTiaPresenter.onCreate(this)
        return binding.root
    }

    private fun initRecyclerView(recyclerView: EndlessRecyclerView) {
        // Each item gets spacing_huge below it; the left, right and top checks all return false,
        // so only bottom spacing is requested.
        val dividerSpacing = resources.getDimensionPixelSize(R.dimen.spacing_huge)
        val spaceItemDecorationProvider = object : SpacingProvider {
            override fun shouldHaveLeftSpacing(position: Int) = false

            override fun shouldHaveRightSpacing(position: Int) = false

            override fun shouldHaveTopSpacing(position: Int) = false

            override fun shouldHaveBottomSpacing(position: Int) = true

            override fun getSpacingForLeft(position: Int) = 1

            override fun getSpacingForRight(position: Int) = 1

            override fun getSpacingForTop(position: Int) = -1

            override fun getSpacingForBottom(position: Int) = dividerSpacing
        }
        val spacingItemDecoration = SpacingItemDecoration(dividerSpacing)
            .apply {
                this.spacingProvider = spaceItemDecorationProvider
            }
        // clapClickListener is a bound reference to the presenter present at this moment, so
        // replacing selriTiaPresenter later would not reach the adapter.
        selriTiaAdapter.run {
            whereToWatchListener = this@SelriTiaFragment
            galleryClickListener = this@SelriTiaFragment
            photoClickListener = this@SelriTiaFragment
            clapClickListener = selriTiaPresenter::reactToPost
            videoClickListener = this@SelriTiaFragment
        }
        with(recyclerView) {
            adapter = selriTiaAdapter
            addItemDecoration(spacingItemDecoration)
            // The oldest item position is the paging cursor, and loading stays locked until a
            // render method resets isLoading.
            setOnLoadMore { selriTiaPresenter.loadBelow(getMatchId(), selriTiaAdapter.getOldestItemPosition()) }
        }
    }

    // region Render methods
    override fun renderResult(summary: String?, liveUpdates: Boolean, output: List<SelriTiaItem>?) {
        // Error and loading views are hidden first. A null or empty list shows only the empty
        // text, leaves the recycler's visibility as it was and does not reset isLoading.
        binding.run {
            hide(errorLayoutInclusion.layoutError)
            hide(errorLayoutInclusion.layoutLoading)
            if (output.isNullOrEmpty()) {
                show(selriTiaEmptyText.root)
            } else {
                hide(selriTiaEmptyText.root)
                show(mcSelriTiaRecycler)
                show(mcSelriTiaDecoration)
                // This replaces the adapter's data with the summary, live flag and list.
                selriTiaAdapter.setSelriTiaData(summary, liveUpdates, output)
                // Clearing isLoading lets the endless recycler fire the next load-more.
                binding.mcSelriTiaRecycler.isLoading = false
            }
        }
    }

    /**
     * Live updates go to the adapter without changing which views are visible.
     */
    override fun renderUpdate(listUpdate: List<SelriTiaItem>) {
        selriTiaAdapter.addUpdate(listUpdate)
        binding.mcSelriTiaRecycler.isLoading = false
    }

    override fun renderSummaryUpdate(summary: String) {
        // An empty summary is ignored, so the previous one stays shown.
        if (summary.isNotEmpty()) selriTiaAdapter.setSelriTiaSummary(summary)
    }

    override fun renderWhereToWatch(item: ArticleItem?) {
        // A null article is passed on to the adapter unchanged.
        selriTiaAdapter.setWhereToWatchArticle(item)
    }

    override fun renderError(error: Throwable) {
        binding.run {
            hide(mcSelriTiaRecycler)
            hide(mcSelriTiaDecoration)
            hide(errorLayoutInclusion.layoutLoading)
            // EmptySelriTiaException counts as an empty state rather than a failure, so the retry
            // button appears only for other errors.
            if (error is EmptySelriTiaException) {
                show(selriTiaEmptyText.root)
            } else {
                show(errorLayoutInclusion.layoutError)
            }
        }

    }

    /**
     * The empty text is not hidden here and stays visible if an earlier render showed it.
     */
    override fun renderLoading() {
        binding.run {
            hide(mcSelriTiaRecycler)
            hide(errorLayoutInclusion.layoutError)
            hide(mcSelriTiaDecoration)
            show(errorLayoutInclusion.layoutLoading)
        }
    }

    override fun renderBelow(output: List<SelriTiaItem>?) {
        // A null page adds nothing, but isLoading is still cleared below so paging can go on.
        output?.let { selriTiaAdapter.addSelriTiaData(it) }
        binding.mcSelriTiaRecycler.isLoading = false
    }

    override fun onArticleClicked(article: ArticleItem, articles: List<ArticleItem>?) {
        // A null or blank hotlinkUrl, a null deep link or a navigate result of false all end as
        // false. For example, a hotlinkUrl of "" skips straight to openNews.
        val isHandled = article.hotlinkUrl.takeUnless { it.isNullOrBlank() }
            ?.let(hotlinkResolver::toDeepLink)
            ?.let { destinationHandler.navigate(it, parentFragmentManager) }
            ?: false

        // Unhandled articles open as news by id.
        if (!isHandled) featureNavigator.openNews(article.id, false)
    }
    // endregion

    // region DI
    override fun resolveDependencies() {
        (activity as ComponentProvider<MainActivityComponent>).provideComponent()?.let { activityComponent ->
            navigator = Navigator()
            // The activity component's parent is the app component, and that one's parent is the
            // core component.
            val appComponent = activityComponent.parent
            val coreComponent = appComponent.parent
            // These assignments replace the injected fields and happen only when activityComponent
            // is present. Each reactions class gets its own repository and scheduler lookup, each
            // checked with NullChecks.
            selriTiaPresenter = SelriTiaPresenter(
                SelriTiaRepository(
                    appComponent.cacheProvider.get() as SelriTiaService,
                    appComponent.resourceStrings()
                ),
                activityComponent.gamesRepository(),
                activityComponent.compRepository(),
                CanUserReactUseCase(
                    coreComponent.reactionsRepository().also { NullChecks.checkNotNull(it) },
                    coreComponent.schedulerProvider().also { NullChecks.checkNotNull(it) }
                ),
                ReactionsController(
                    coreComponent.reactionsRepository().also { NullChecks.checkNotNull(it) },
                    coreComponent.schedulerProvider().also { NullChecks.checkNotNull(it) }
                ),
                ReactionsStore(
                    coreComponent.reactionsRepository().also { NullChecks.checkNotNull(it) },
                    coreComponent.schedulerProvider().also { NullChecks.checkNotNull(it) }
                ),
                appComponent.resourceStrings(),
                appComponent.footballIdProvider.get(),
                CategoryTextResolver(coreComponent.resources()),
                (coreComponent.clapAnalytics.get() as ClapAnalytics).also { NullChecks.checkNotNull(it) },
                ApiFactory.provideScheduler(coreComponent.schedulerProvider()),
                AndroidSchedulers.mainThread()
            )
            // SimpleDateFormat() uses the default locale's pattern.
            selriTiaAdapter = SelriTiaAdapter(SimpleDateFormat(), appComponent.retrofitProvider.get() as FcbUrls)
            featureNavigator = activityComponent.navigator()
            webUrlProvider = appComponent.eventsProvider.get() as WebUrlProvider
            hotlinkResolver = FootballUrlResolver(
                coreComponent.appResources().also { NullChecks.checkNotNull(it) }
            )
            // onArticleClicked uses this handler to follow resolved deep links.
            destinationHandler = ActionHandler(
                activityComponent.activity,
                activityComponent.navigator(),
                NavigatorHolder(activityComponent.navigator()),
                Navigator()
            )
        }
    }
    // endregion

    override fun onPhotoClicked(photo: PhotoItem, openedFrom: String?) {
        // Photos without an onDemandUrl are ignored.
        photo.onDemandUrl?.let { uri ->
            val uriBuilder = uri.toUri().buildUpon()
            // The size goes in as query parameters, so an onDemandUrl of a/p.jpg becomes
            // a/p.jpg?width=1200&height=750 before it is put after the photo/ path.
            uriBuilder.appendQueryParameter("width", 1200.toString())
            uriBuilder.appendQueryParameter("height", 750.toString())
            // The galleries activity is named by a class-name string through createIntent, not by
            // a class reference.
            featureNavigator.launch(
                featureNavigator.createIntent(
                    "com.pl.barcelona.galleries.GalleriesActivity",
                    Uri.parse(String.format("exampleapp://photo/%s", uriBuilder.toString()))
                ),
                null
            )
        }
    }

    override fun onVideoClicked(video: VideoItem) {
        // Only the video id is passed; the second argument is null.
        featureNavigator.openVideoPlayer(video.id, null)
    }

    override fun refreshData() {
        // This does the same as the retry button.
        selriTiaPresenter.refreshData()
    }

    override fun onPollClicked(pollId: Long, title: String) {
        // The poll URL is built from the match id, widened to Long, and the poll id.
        val pollUrl = webUrlProvider.getPollUrl(getMatchId().toLong(), pollId)
        val context = requireContext()
        val intent = Intent(context, WebViewActivity::class.java)
        // The URL and title go to the web view as string extras under KEY_URL and KEY_TITLE.
        intent.putExtras(Bundle().apply {
            putString("KEY_URL", pollUrl)
            putString("KEY_TITLE", title)
        })
        context.startActivity(intent)
    }

    override fun onGalleryClicked(galleryId: Long) {
        // The gallery id is formatted with %d into the path of the gallery URI.
        featureNavigator.launch(
            featureNavigator.createIntent(
                "com.pl.barcelona.galleries.GalleriesActivity",
                Uri.parse(String.format("exampleapp://gallery/%d", galleryId))
            ),
            null
        )
    }
}
