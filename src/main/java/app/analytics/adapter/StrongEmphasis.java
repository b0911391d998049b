/*
 * Field-less non-block node, so a block's setParent refuses it; visited through the presenter.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class StrongEmphasis extends PlayerAdapter {
	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
