/*
 * Non-block node, so a BlockNode refuses it as parent; handleEvent forwards it to the presenter.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class Emphasis extends PlayerAdapter {
	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
