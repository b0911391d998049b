/*
 * Shows the latest articles for one match in an endless list, with loading, error and empty
 * states. resolveDependencies builds the presenter, adapter, link resolver and navigation helpers
 * from the activity's component. onCreateView uses that adapter, so resolveDependencies must
 * assign it first. The presenter calls renderLoading, renderError and renderNews. Reaching the end
 * of the list or pressing retry asks it for the next page. Tapping an article first tries the
 * article's hotlink as a deep link and falls back to opening the article by id.
 */
package com.pl.barcelona.matchcentre.info.latest

import com.pl.barcelona.core.injection.ComponentProvider
import app.barcelona.di.MainActivityComponent
import api.response.SchedulerProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adobe.NavigatorHolder
import app.async.Preconditions
import app.binding2.NewsListBinding
import app.deeplink.FootballUrlResolver
import app.navigation.ActivityNavigator
import com.pl.barcelona.ApiFactory
import com.pl.barcelona.R
import com.pl.barcelona.core.ActionHandler
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.view.EndReachedListener
import com.pl.barcelona.core.view.EndlessRecyclerView
import com.pl.barcelona.core.view.HorizontalDividerDecoration
import com.pl.barcelona.news.ArticleClickListener
import com.drametor.entities.ContentList
import com.drametor.entities.content.news.ArticleItem
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import ui.ViewUtils

class MatchCentreLatestFragment : BaseFragment<MatchCentreLatestView, MatchCentreLatestPresenter>(),
        ArticleClickListener, MatchCentreLatestView, EndReachedListener {

    @set:Inject
    lateinit var matchCentreLatestPresenter: MatchCentreLatestPresenter
    @set:Inject
    lateinit var recyclerAdapter: MatchCentreLatestAdapter
    @set:Inject
    lateinit var hotlinkResolver: FootballUrlResolver
    @set:Inject
    lateinit var destinationHandler: ActionHandler
    @set:Inject
    lateinit var featureNavigator: ActivityNavigator

    private lateinit var binding: NewsListBinding

    /**
     * Returns -1 only when the fragment has no arguments; a Bundle without the key makes getInt
     * return 0.
     */
    override fun getMatchId(): Int = arguments?.getInt(KEY_MATCH_ID) ?: -1

    override fun getScrollView(): View = binding!!.mcInfoRecycler

    override fun getPresenter(): MatchCentreLatestPresenter = matchCentreLatestPresenter

    private fun initViews() {
        // Shows the loading state first so the error layout is gone while the retry request runs.
        binding.loadingInclusion.btnTryAgain.setOnClickListener {
            renderLoading()
            matchCentreLatestPresenter.loadResultsNextPage()
        }
    }

    private fun initRecyclerView(newsList: EndlessRecyclerView) {
        val divider = ContextCompat.getColor(newsList.context, R.color.silver)

        newsList.layoutManager = LinearLayoutManager(newsList.context)
        newsList.adapter = recyclerAdapter
        val dividerDecoration = HorizontalDividerDecoration(divider)
        // Skips position 0 so no divider is drawn under the adapter's title row.
        dividerDecoration.setSkippedPositions(listOf(0))
        newsList.addItemDecoration(dividerDecoration)
    }

    override fun resolveDependencies() {
        (activity as ComponentProvider<MainActivityComponent>).let {
            it.provideComponent()?.let { component ->
                navigator = Navigator()

                val newsRepository = component.gamesRepository()
                val networkComponent = component.parent.dbProvider.get() as SchedulerProvider
                val api = ApiFactory.provideScheduler(networkComponent)
                val scheduler = AndroidSchedulers.mainThread()

                // Main-thread scheduler so the presenter's results reach the render methods on the
                // UI thread.
                matchCentreLatestPresenter = MatchCentreLatestPresenter(newsRepository, api, scheduler)
                recyclerAdapter = MatchCentreLatestAdapter()
                val calendarViewModel = component.parent.parent.appResources()
                // Checks that the app resources are not null before they are handed to the link
                // resolver.
                Preconditions.checkNotNull(calendarViewModel)
                hotlinkResolver = FootballUrlResolver(calendarViewModel)
                destinationHandler = ActionHandler(component.activity,
                        component.navigator(),
                        NavigatorHolder(component.navigator()), Navigator())
                featureNavigator = component.navigator()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NewsListBinding.inflate(inflater, container, false)
        initRecyclerView(binding!!.mcInfoRecycler)
        initViews()
        return binding.root
    }

    /**
     * Each render method hides the other states and shows one, so only one of the empty text,
     * list, error and loading views is visible at a time.
     */
    override fun renderLoading() {
        ViewUtils.hide(binding.newsEmptyText.getRoot())
        ViewUtils.hide(binding.mcInfoRecycler)
        ViewUtils.hide(binding.loadingInclusion.layoutError)
        ViewUtils.show(binding.loadingInclusion.layoutLoading)
    }

    override fun renderError() {
        ViewUtils.hide(binding.newsEmptyText.getRoot())
        ViewUtils.hide(binding.loadingInclusion.layoutLoading)
        ViewUtils.hide(binding.mcInfoRecycler)
        ViewUtils.show(binding.loadingInclusion.layoutError)
    }

    override fun renderNews(items: ContentList<ArticleItem>) {
        ViewUtils.hide(binding.loadingInclusion.layoutLoading)
        ViewUtils.hide(binding.loadingInclusion.layoutError)
        // Null or empty content shows the empty text instead of the list.
        if (!items.content.isNullOrEmpty()) {
            ViewUtils.hide(binding.newsEmptyText.getRoot())
            ViewUtils.show(binding.mcInfoRecycler)
            // Lets the endless list ask for more and clears its loading flag, so scrolling to the
            // end can call onEndReached again.
            binding.mcInfoRecycler.setCanLoadMore(true)
            binding.mcInfoRecycler.setLoading(false)
            // The adapter replaces its whole list with this content.
            recyclerAdapter.setArticleList(items.content!!, this)
        } else {
            ViewUtils.hide(binding.mcInfoRecycler)
            ViewUtils.show(binding.newsEmptyText.getRoot())
        }
    }

    override fun onEndReached() {
        matchCentreLatestPresenter.loadResultsNextPage()
    }

    override fun onArticleClicked(article: ArticleItem, articles: List<ArticleItem>?) {
        val url = article.hotlinkUrl
        var actionHandled = false
        // A null or blank hotlink skips the resolver, so actionHandled stays false and the article
        // opens by id.
        if (!url.isNullOrBlank()) {
            val action = hotlinkResolver.toDeepLink(url)
            actionHandled = destinationHandler.navigate(action, parentFragmentManager)
        }
        // Also covers a hotlink that navigate could not handle.
        if (!actionHandled) {
            featureNavigator.openNews(article.id, false)
        }
    }

    companion object {

        private const val KEY_MATCH_ID = "KEY_MATCH_ID"
        private const val DIVIDER_HEIGHT = 1.5f

        /**
         * Stores the match id in the arguments, which getMatchId reads back.
         */
        fun newInstance(matchId: Int): Fragment {
            val fragment = MatchCentreLatestFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_MATCH_ID, matchId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
