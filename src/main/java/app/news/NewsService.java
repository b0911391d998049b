package app.news;

import io.reactivex.g;

import java.util.List;

/**
 * Reactive streams of news articles, either paged or fetched by id.
 */
public interface NewsService {

    g getNewsArticles(Integer page, int limit, List tagIds, String language, String country,
                      Long bundleId, boolean fullArticle);

    g getNewsArticleById(long articleId, List tagIds, String language, String country,
                         Long bundleId, boolean fullArticle);
}
