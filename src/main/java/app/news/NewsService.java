/*
 * Reactive contract for a paged list of news articles and for a single article by id, both
 * filtered by tags, language, country and bundle id, each returning a Flowable.
 */
package app.news;

import io.reactivex.Flowable;

import java.util.List;

public interface NewsService {

    Flowable getNewsArticles(Integer page, int limit, List tagIds, String language, String country,
                      Long bundleId, boolean fullArticle);

    Flowable getNewsArticleById(long articleId, List tagIds, String language, String country,
                         Long bundleId, boolean fullArticle);
}
