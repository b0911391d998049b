package app.news

import api.response.SchedulerProvider
import com.pl.barcelona.domain.extensions.ioToMainFlowable
import io.reactivex.Flowable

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

}
