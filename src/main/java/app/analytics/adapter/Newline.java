/*
 * Field-less non-block node that only hands itself to the presenter's visit overload.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class Newline extends PlayerAdapter {
	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
