/*
 * Block node carrying a public info string, null until assigned, visited through the presenter.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class FencedCodeBlock extends BlockNode {
	public String info;

	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
