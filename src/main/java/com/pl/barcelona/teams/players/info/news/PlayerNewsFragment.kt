/*
 * Shows one player's news as a paged list, with PlayerNewsPresenter doing the loading.
 * resolveDependencies builds the presenter, adapter, news widget and navigation helpers from the
 * activity's component. onCreateView connects the list's endless-scroll callback and the try-again
 * button to the presenter, and the presenter then fills the widget through this fragment's
 * binding. When the fragment goes from hidden to visible it reloads, and a tapped article first
 * tries its hotlink as a deep link before falling back to the article screen.
 */
package com.pl.barcelona.teams.players.info.news

import com.pl.barcelona.teams.players.info.PlayerInfoFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.async.Preconditions
import com.pl.barcelona.ApiFactory
import com.pl.barcelona.R
import com.pl.barcelona.core.ActionHandler
import com.pl.barcelona.core.BaseFragment
import com.pl.barcelona.core.Navigator
import com.pl.barcelona.core.injection.ComponentProvider
import com.pl.barcelona.data.repository.NewsRepository
import com.pl.barcelona.news.ArticleClickListener
import com.drametor.entities.content.news.ArticleItem
import app.binding2.NewsListBinding2 as NewsListBinding
import app.deeplink.FootballUrlResolver
import io.reactivex.android.schedulers.AndroidSchedulers
import app.barcelona.di.MainActivityComponent
import api.response.SchedulerProvider
import com.pl.barcelona.data.common.ContentService
import app.navigation.ActivityNavigator
import app.adobe.NavigatorHolder
import widget.adapter.VideosAdapter
import app.news.ui.NewsArticlesItem

class PlayerNewsFragment: PlayerInfoFragment<NewsCallbacks, PlayerNewsPresenter>(), NewsCallbacks, ArticleClickListener {
    lateinit var playerNewsPresenter: PlayerNewsPresenter
    lateinit var binding: NewsListBinding
    lateinit var adapter: VideosAdapter
    lateinit var newsWidget: NewsArticlesItem
    lateinit var hotlinkResolver: FootballUrlResolver
    lateinit var destinationHandler: ActionHandler
    lateinit var featureNavigator: ActivityNavigator
    var visibleToUser: Boolean = false

    /**
     * Every field below is assigned only inside the let, so only when provideComponent returns a
     * component.
     */
    override fun resolveDependencies() {
        (activity as ComponentProvider<MainActivityComponent>).provideComponent()?.let {
            navigator = Navigator()
            playerNewsPresenter = PlayerNewsPresenter(NewsRepository(it.parent.seasonProvider.get() as ContentService,
                                                                     it.parent.resourceStrings()),
                                                      ApiFactory.provideScheduler(it.parent.dbProvider.get() as SchedulerProvider),
                                                      AndroidSchedulers.mainThread())
            adapter = VideosAdapter()
            newsWidget = NewsArticlesItem()
            hotlinkResolver =
                FootballUrlResolver(Preconditions.checkNotNull(it.parent.parent.appResources()))
            destinationHandler = ActionHandler(
                it.activity,
                it.navigator(),
                NavigatorHolder(it.navigator()),
                Navigator()
            )
            featureNavigator = it.navigator()
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // Acts only on a change from hidden to visible. Because retry resets the page and the
        // list, hiding and then showing the fragment again reloads from page 0.
        if (!visibleToUser && isVisible) {
            visibleToUser = true
            // With no view yet, nothing loads here; the presenter's attachView starts the first
            // load once visibleToUser is true.
            if (view != null) {
                playerNewsPresenter.retry()
            }
        }
        visibleToUser = isVisible
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NewsListBinding.inflate(inflater, container, false)
        binding.newsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.newsRecyclerView.adapter = adapter
        binding.newsRecyclerView.setEndlessRecyclerViewListener {
            // Each end-of-list event asks for the next page. A missing player id is sent as -1.
            playerNewsPresenter.loadInfiniteNewsListData(arguments?.getInt("KEY_PLAYER_ID")?.toLong() ?: -1)
        }
        ViewCompat.setNestedScrollingEnabled(binding.newsRecyclerView, false)
        // The adapter field is kept when the view is recreated, so the widget is added only while
        // the adapter is still empty. This prevents a second news heading.
        if (adapter.items.size == 0) {
            newsWidget.title = getString(R.string.heading_news_player_details)
            newsWidget.newsActions = this
            newsWidget.addTo(adapter)
        }
        binding.loadingInclusion.btnTryAgain.setOnClickListener { playerNewsPresenter.retry() }
        return binding.root
    }

    override fun getPresenter(): PlayerNewsPresenter {
        return playerNewsPresenter
    }

    override fun getScrollView(): View {
        return binding.newsRecyclerView
    }

    override fun onArticleClicked(article: ArticleItem, options: List<ArticleItem>?) {
        // Articles with a hotlink are routed through the deep link handler first
        val wasHandled = article.hotlinkUrl?.takeIf { it.isNotBlank() }
            ?.let { hotlinkResolver.toDeepLink(it) }
            ?.let { destinationHandler.navigate(it, parentFragmentManager) }
            ?: false
        // Falls back to the article by id if the hotlink is null or blank, or if navigate returns
        // false.
        if (!wasHandled) {
            featureNavigator.openNews(article.id, false)
        }
    }
}
