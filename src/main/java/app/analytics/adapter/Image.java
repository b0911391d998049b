/*
 * Non-block node whose destination and title are fixed at construction; the presenter visits it,
 * and debug info prints both, as in destination=x, title=null when the title is missing.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class Image extends PlayerAdapter {
	public final String destination;
	public final String title;

	public Image(String destination, String title) {
		this.destination = destination;
		this.title = title;
	}

	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}

	@Override
	public final String getDebugInfo() {
		return "destination=" + this.destination + ", title=" + this.title;
	}
}
