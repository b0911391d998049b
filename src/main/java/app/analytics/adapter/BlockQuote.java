/*
 * Block node with no fields; handleEvent passes itself so the presenter's BlockQuote visit is
 * chosen.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class BlockQuote extends BlockNode {
	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
