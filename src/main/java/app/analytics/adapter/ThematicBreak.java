/*
 * Block node whose break style is fixed at construction; it is dispatched to the presenter.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class ThematicBreak extends BlockNode {
	public final int breakStyle;

	public ThematicBreak(int breakStyle) {
		this.breakStyle = breakStyle;
	}

	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		// Style 0 and every other value reach the same visit call, so the style never alters
		// dispatch.
		switch (this.breakStyle) {
			default:
				articleDetailPresenter.visit(this);
				return;
			case 0:
				articleDetailPresenter.visit(this);
				return;
		}
	}
}
