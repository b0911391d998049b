/*
 * Loads paged news articles tagged with the attached view's match fixture and hands each page to
 * the view. Attaching a view shows loading and fetches the current page, received articles
 * accumulate in newsList, and loadResultsNextPage requests further pages until the finished flag
 * is set. Fetches subscribe on the io scheduler and deliver on the main-thread scheduler.
 */
package com.pl.barcelona.matchcentre.info.latest

import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.repository.NewsRepository
import com.drametor.entities.ContentList
import com.drametor.entities.content.news.ArticleItem
import io.reactivex.Scheduler

class MatchCentreLatestPresenter(
    private val newsRepository: NewsRepository,
    private val ioScheduler: Scheduler,
    private val mainThreadScheduler: Scheduler
) : BasePresenter() {

    private var newsListCurrentPage: Int = 0
    private var newsList: MutableList<ArticleItem> = mutableListOf()
    /**
     * Set by onSuccessShowNews; once true, loadResultsNextPage makes no more requests.
     */
    private var newsFinishedLoading: Boolean = false

    private fun getView() = view as MatchCentreLatestView?

    override fun attachView(newView: Any?) {
        super.attachView(newView)
        getView()?.renderLoading()

        loadNewsWidgetData()
    }

    private fun loadNewsWidgetData() {
        // The reference is built from the view's matchId, so with no view attached it reads
        // "FOOTBALL_FIXTURE:null".
        disposable.add(newsRepository
                .getNews(newsListCurrentPage, NEWS_PAGE_SIZE, references = "FOOTBALL_FIXTURE:" + getView()?.matchId.toString())
                .subscribeOn(ioScheduler)
                .observeOn(mainThreadScheduler)
                .subscribe(this::onSuccessShowNews, { getView()?.renderError() }))
    }

    fun onSuccessShowNews(articleItemList: ContentList<ArticleItem>) {
        newsList.addAll(articleItemList.content)
        // Paging stops once the accumulated article count reaches or passes the reported total,
        // e.g. 20 + 20 + 5 against 45 entries, or once a page comes back empty.
        newsFinishedLoading = newsList.size >= articleItemList.pageInfo.numEntries ||
                articleItemList.content.isEmpty()
        // The view receives only the page just loaded, not the accumulated newsList.
        getView()?.renderNews(articleItemList)
    }

    companion object {
        private const val NEWS_PAGE_SIZE = 20
    }

    fun loadResultsNextPage() {
        if (!newsFinishedLoading) {
            // The page index advances before the request, so page 0 is followed by page 1.
            newsListCurrentPage++
            loadNewsWidgetData()
        }
    }
}
