/*
 * Non-block node with mutable destination and title, both null until set; debug info prints both,
 * as in destination=x, title=null.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class Link extends PlayerAdapter {
	public String destination;
	public String title;

	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}

	@Override
	public final String getDebugInfo() {
		return "destination=" + this.destination + ", title=" + this.title;
	}
}
