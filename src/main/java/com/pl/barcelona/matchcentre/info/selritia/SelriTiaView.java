/*
 * Rendering contract for the screen's view: a full result with title and update flag, loading and
 * error states, items added below or as updates, a where-to-watch article and summary text, plus
 * getMatchId, the only member returning data.
 */
package com.pl.barcelona.matchcentre.info.selritia;

import com.pl.barcelona.core.ModuleMarker;
import com.pl.barcelona.data.selritia.SelriTiaItem;
import com.drametor.entities.content.news.ArticleItem;

import java.util.List;

public interface SelriTiaView extends ModuleMarker {
  void renderResult(String title, boolean hasUpdate, List<SelriTiaItem> selriTiaItems);

  void renderLoading();

  void renderError(Throwable t);

  void renderBelow(List<SelriTiaItem> selriTiaItems);

  void renderWhereToWatch(ArticleItem article);

  int getMatchId();

  void renderUpdate(List<SelriTiaItem> selriTiaItems);

  void renderSummaryUpdate(String summary);
}
