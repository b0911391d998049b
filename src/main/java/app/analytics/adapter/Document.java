/*
 * Block node with no fields of its own; handleEvent forwards it to the presenter.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class Document extends BlockNode {
	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
