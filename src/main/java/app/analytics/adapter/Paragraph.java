/*
 * Block node without fields; handleEvent forwards it to the presenter's visit overload.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class Paragraph extends BlockNode {
	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
