/*
 * Field-less non-block node; handleEvent forwards it to the presenter's matching visit overload.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class LineBreak extends PlayerAdapter {
	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
