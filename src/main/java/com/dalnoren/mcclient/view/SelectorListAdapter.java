/*
 * Renders each label as a padded TextView, reusing the recycled view when it is a TextView.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** The labels of a selector's drop-down list. */
public class SelectorListAdapter extends AbstractListAdapter {

	private final Context context;

	public SelectorListAdapter(List<String> labels, Context context) {
		super(labels);
		this.context = context;
	}

	public String getLabel(int position) {
		// Elements must be strings, as the constructor takes them; any other element fails this
		// cast.
		return (String) elements.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		// Twelve density-independent pixels are converted to pixels; at density 2.0 the padding is
		// 24.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		view.setPadding(padding, padding, padding, padding);
		view.setText(getLabel(position));
		return view;
	}
}
