/*
 * Contract the latest-news screen implements: it reports which match to load and renders a news
 * list, a loading state or an error.
 */
package com.pl.barcelona.matchcentre.info.latest;

import com.pl.barcelona.core.ModuleMarker;
import com.drametor.entities.ContentList;
import com.drametor.entities.content.news.ArticleItem;

public interface MatchCentreLatestView extends ModuleMarker {
    int getMatchId();
    void renderNews(ContentList<ArticleItem> articleItemContentList);
    void renderLoading();
    void renderError();
}
