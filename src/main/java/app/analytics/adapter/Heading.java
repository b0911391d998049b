/*
 * Block node with a public int level, zero until set, dispatched to the presenter.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class Heading extends BlockNode {
	public int level;

	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
