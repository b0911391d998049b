/*
 * Block node whose delimiter, list type, marker, start number and tightness are public fields,
 * each default-valued until set.
 */
package app.analytics.adapter;

import markdown.ArticleDetailPresenter;

public final class OrderedList extends BlockNode {
	public char delimiter;
	public String listType;
	public String listMarker;
	public int startNumber;
	public int tightness;

	@Override
	public final void handleEvent(ArticleDetailPresenter articleDetailPresenter) {
		articleDetailPresenter.visit(this);
	}
}
