/*
 * Non-block node holding its code text; debug info reads literal= plus the text, or literal=null
 * when unset.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class Code extends PlayerAdapter {
	public String literal;

	public Code(String literal) {
		this.literal = literal;
	}

	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}

	@Override
	public final String getDebugInfo() {
		return "literal=" + this.literal;
	}
}
