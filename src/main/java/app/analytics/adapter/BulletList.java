/*
 * Block node with no fields; handleEvent hands itself to the presenter's visit overload.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class BulletList extends BlockNode {
	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
