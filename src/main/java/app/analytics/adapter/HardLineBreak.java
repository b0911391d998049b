/*
 * Non-block node without fields, so it cannot parent a block; handleEvent forwards it.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class HardLineBreak extends PlayerAdapter {
	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
