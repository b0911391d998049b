/*
 * Non-block node holding a mutable literal string, null until set; handleEvent forwards it to the
 * presenter.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class Text extends PlayerAdapter {
	public String literal;

	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
