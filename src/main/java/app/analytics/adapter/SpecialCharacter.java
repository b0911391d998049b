/*
 * LeafBlock carrying one symbol char, zero until set, and dispatched to the presenter's visit.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class SpecialCharacter extends LeafBlock {
	public char symbol;

	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
