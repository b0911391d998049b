package com.dalnoren.mcclient.view;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over a list of elements; subclasses make the views. */
@SuppressWarnings("rawtypes")
public abstract class AbstractListAdapter extends BaseAdapter {

	protected List elements;

	public AbstractListAdapter() {
		this(null);
	}

	public AbstractListAdapter(List elements) {
		this.elements = elements != null ? elements : new ArrayList();
	}

	public void setElements(List elements) {
		this.elements = elements != null ? elements : new ArrayList();
		notifyDataSetChanged();
	}

	/** Shows the elements again after they changed in place. */
	public void notifyOnChange() {
		notifyDataSetChanged();
	}

	public List getElements() {
		return elements;
	}

	@Override
	public int getCount() {
		return elements.size();
	}

	@Override
	public Object getItem(int position) {
		return elements.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
