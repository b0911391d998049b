package com.dalnoren.mcclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The drop-down list of a SelectorView; hidden until the selector is tapped. */
public class ListSelectorView extends ListView {

	public ListSelectorView(Context context) {
		super(context);
	}

	public ListSelectorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
