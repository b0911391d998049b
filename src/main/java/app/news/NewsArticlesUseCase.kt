package app.news

import api.response.SchedulerProvider
import com.pl.barcelona.domain.extensions.ioToMainFlowable
import io.reactivex.Flowable
import io.reactivex.Observable
import api.response.Outcome
import com.pl.barcelona.news.list.GetNewsParams

class NewsArticlesUseCase(
    private val newsRepository: NewsService,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Only paging and tag filters are exposed; the other repository arguments are always null,
     * null and false.
     */
    fun fetchNewsArticles(limit: Int, offset: Int, allTagIds: List<String>? = null, anyTagIds: String? = null): Flowable<*> {
        return newsRepository.getNewsArticles(limit, offset, allTagIds, anyTagIds, null, null, false)
            .ioToMainFlowable(schedulerProvider)
    }

    /**
     * One page of PAGE_SIZE articles for the news list, filtered by params.location when it is set;
     * the repository reports a failed request as a Failure item.
     */
    @Suppress("UNCHECKED_CAST")
    fun run(params: GetNewsParams): Observable<Outcome<Any>> =
        newsRepository.getNewsArticles(params.pageNumber, PAGE_SIZE, null, null, params.location, null, false)
            .ioToMainFlowable(schedulerProvider).toObservable() as Observable<Outcome<Any>>

    companion object {
        private const val PAGE_SIZE = 20
    }
}
