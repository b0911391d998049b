package newsdomain

import api.response.Outcome
import api.response.SchedulerProvider
import app.news.NewsArticleEntity
import app.news.NewsService
import com.pl.barcelona.domain.extensions.ioToMainFlowable
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * One news article by its id, from the club API's content service.
 */
class GetNewsUseCase(
    private val newsRepository: NewsService,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Read on the io scheduler and delivered on the main thread; the repository reports a failed
     * request as a Failure item.
     */
    @Suppress("UNCHECKED_CAST")
    fun getArticle(articleId: Long): Observable<Outcome<NewsArticleEntity>> =
        (newsRepository.getNewsArticleById(articleId, null, null, null, null, true) as Flowable<Outcome<NewsArticleEntity>>)
            .ioToMainFlowable(schedulerProvider).toObservable()
}
