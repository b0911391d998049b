package com.pl.barcelona.teams.players.info.news

import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.repository.NewsRepository
import com.drametor.entities.content.news.ArticleItem
import io.reactivex.Scheduler
import ui.ViewUtils

/**
 * Every view callback casts to PlayerNewsFragment, so attaching any other NewsCallbacks throws
 * ClassCastException.
 */
class PlayerNewsPresenter(
    private val repository: NewsRepository, private val subscribeScheduler: Scheduler,
    private val observeScheduler: Scheduler
) : BasePresenter()
{
    /** The news loaded so far, all pages together, and the page the next request asks for. */
    private val news = ArrayList<ArticleItem>()
    private var page = 0

    private fun getView() = view as NewsCallbacks?

    override fun attachView(newView: Any?) {
        super.attachView(newView)
        // A load on attach happens only if the fragment is already visible. Otherwise
        // onVisibilityChanged starts it through retry().
        if ((newView as PlayerNewsFragment).visibleToUser) {
            getView()?.let { loadInfiniteNewsListData((it as PlayerNewsFragment).arguments?.getInt("KEY_PLAYER_ID")?.toLong() ?: -1) }
        }
    }

    fun loadInfiniteNewsListData(playerId: Long) {

        // Asks for the next page of 10 items. For example, player 42 gives "FOOTBALL_PERSON:42",
        // and a missing id gives "FOOTBALL_PERSON:-1".
        val disposable = repository.getNews(
            page = page,
            pageSize = 10,
            references = "FOOTBALL_PERSON:${playerId}"
        )
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
            .subscribe({ pagedResponse ->
                // The page is added to the ones before it, and only a loaded page moves the
                // counter on, so a failed page is asked again.
                news.addAll(pagedResponse.content)
                page++
                getView()?.let {
                    val articles = news.toList()
                    val view = (it as PlayerNewsFragment)
                    ViewUtils.hide(view.binding.loadingInclusion.layoutLoading)
                    ViewUtils.hide(view.binding.loadingInclusion.layoutError)
                    view.binding.newsRecyclerView.apply {
                        // Load-more is re-enabled and the loading flag cleared so the endless
                        // listener can fire again.
                        isLoadMoreEnabled = true
                        isLoading = false
                    }

                    if (!articles.isEmpty()) {
                        ViewUtils.hide(view.binding.noContentAvailableMessage.root)
                        ViewUtils.show( view.binding.newsRecyclerView)
                        view.newsWidget.data = articles
                        view.newsWidget.updateOn(view.adapter)
                    }
                    else {
                        // No news at all is shown as an error on the widget rather than as an
                        // empty list.
                        view.newsWidget.error = true
                        view.newsWidget.let { item ->
                            item.id?.let { position -> view.adapter.notifyItemAt(position.toInt()) }
                        }
                        view.newsWidget.loading = false
                        view.newsWidget.updateOn(view.adapter)
                        // Nothing loaded at all: show the empty state instead of the list
                        if (!view.newsWidget.loading && view.newsWidget.data == null) {
                            ViewUtils.hide(view.binding.loadingInclusion.layoutLoading)
                            ViewUtils.hide(view.binding.loadingInclusion.layoutError)
                            ViewUtils.hide(view.binding.newsRecyclerView)
                            view.binding.noContentAvailableMessage.root.isFillViewport = true
                            ViewUtils.show(view.binding.noContentAvailableMessage.root)
                        }
                    }

                    view.binding.newsRecyclerView.apply {
                        isLoadMoreEnabled = true
                        isLoading = false
                    }
                }
            },{
                // On failure, the error layout with the try-again button replaces the list.
                getView()?.let {
                    val view = (it as PlayerNewsFragment)
                    view.newsWidget.error = true
                    view.newsWidget.let { item ->
                        item.id?.let { position -> view.adapter.notifyItemAt(position.toInt()) }
                    }
                    view.newsWidget.updateOn(view.adapter)
                    if (view.newsWidget.error && view.newsWidget.error) {
                        ViewUtils.hide(view.binding.loadingInclusion.layoutLoading)
                        ViewUtils.show(view.binding.loadingInclusion.layoutError)
                        ViewUtils.hide(view.binding.newsRecyclerView)
                    }
                }
            })
        // The request is tracked with the presenter's other disposables so it can be disposed
        // together with them.
        this.disposable.add(disposable)
    }

    fun retry() {
        getView()?.let {
            val view = (it as PlayerNewsFragment)
            // The loading layout is shown before the request, and both steps are skipped when no
            // view is attached.
            ViewUtils.hide(view.binding.newsRecyclerView)
            ViewUtils.show(view.binding.loadingInclusion.layoutLoading)
            ViewUtils.hide(view.binding.loadingInclusion.layoutError)
        }
        // A retry loads the list again from its first page.
        page = 0
        news.clear()
        getView()?.let { loadInfiniteNewsListData((it as PlayerNewsFragment).arguments?.getInt("KEY_PLAYER_ID")?.toLong() ?: -1) }
    }
}
