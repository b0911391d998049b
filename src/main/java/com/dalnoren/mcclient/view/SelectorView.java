package com.dalnoren.mcclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows the selected label; a tap opens its drop-down list, and picking an entry selects it and tells the listener. */
public class SelectorView extends LinearLayout {

	/** Told of the entry the user picked. */
	public interface ElementSelectedListener {

		void onSelectedElement(int position);
	}

	private final TextView label;

	private ListSelectorView list;

	private SelectorListAdapter adapter;

	private ElementSelectedListener listener;

	public SelectorView(Context context) {
		this(context, null);
	}

	public SelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		label = new TextView(context);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (list != null) {
					list.setVisibility(list.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
				}
			}
		});
	}

	/** The list that drops down (anchored under this view when no anchor is given) and its entries. */
	public void setDropDownListView(View anchor, ListSelectorView list, SelectorListAdapter adapter) {
		this.list = list;
		this.adapter = adapter;
		list.setAdapter(adapter);
		list.setVisibility(View.GONE);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				setSelection(position);
				SelectorView.this.list.setVisibility(View.GONE);
				if (listener != null) {
					listener.onSelectedElement(position);
				}
			}
		});
	}

	public void setOnItemClickListener(ElementSelectedListener listener) {
		this.listener = listener;
	}

	/** Shows the entry as selected without telling the listener. */
	public void setSelection(int position) {
		if (adapter != null && position >= 0 && position < adapter.getCount()) {
			label.setText(adapter.getLabel(position));
		}
	}
}
