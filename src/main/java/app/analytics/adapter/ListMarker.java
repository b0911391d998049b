/*
 * LeafBlock holding a marker number and marker character, both zero until set; the presenter
 * visits it.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class ListMarker extends LeafBlock {
	public int markerNumber;
	public char markerChar;

	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
