/*
 * Shows the services menu as a vertical layout: an optional header view at the top, then a
 * ListView whose rows the adapter builds from the items list. refreshServices refills that list
 * from the registered data source's "services" box. A tap closes the drawer, when one is set,
 * before it passes the tapped item to the registered delegate. Each row is marked selected when
 * its item's box equals the current service name.
 */
package com.dalnoren.mcclient.menu;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import net.simonvt.widget.MenuDrawerManager;

import java.util.ArrayList;
import java.util.List;

/** The side menu of services as a list under a header; the entry of the current service is marked. */
public class ListServicesMenu extends LinearLayout implements ServicesMenuViewI {

	private final ListView list;

	private final List<ServiceMenuItem> items = new ArrayList<ServiceMenuItem>();

	private final ArrayAdapter<ServiceMenuItem> adapter;

	private View headerView;

	private ServicesMenuDelegate menuDelegate;

	private ServicesMenuDataSourceI menuDataSource;

	private MenuDrawerManager menuManager;

	private String currentService;

	public ListServicesMenu(Context context) {
		super(context);
		setOrientation(VERTICAL);
		list = new ListView(context);
		// a row is a ViewGroup holding the title: the menu's delegate hands the row on as one
		adapter = new ArrayAdapter<ServiceMenuItem>(context, android.R.layout.simple_list_item_2, android.R.id.text1, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				TextView view = (TextView) row.findViewById(android.R.id.text1);
				ServiceMenuItem item = getItem(position);
				// A row falls back to the box name when the item has no title, and adds the unread
				// count in brackets only when it is above zero; for example, News with 3 elements
				// reads "News (3)".
				String title = item.getTitle() != null ? item.getTitle() : item.getBox();
				view.setText(item.getElements() > 0 ? title + " (" + item.getElements() + ")" : title);
				// Rows are recycled, so the selected state is set on every row, false included;
				// otherwise a reused row would keep an old mark.
				view.setSelected(item.getBox() != null && item.getBox().equals(currentService));
				return row;
			}
		};
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (menuManager != null) {
					menuManager.closeMenu();
				}
				if (menuDelegate != null) {
					// The header sits outside the ListView, so a list position indexes items
					// directly.
					menuDelegate.onSelectMenu(parent, view, items.get(position));
				}
			}
		});
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** The menu moves to each screen's drawer: its list, which takes no tap until laid out after an attach, lays out again. */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		list.requestLayout();
	}

	public void setHeaderView(View header) {
		// Removes any earlier header so that only one is shown; index 0 puts the new one above the
		// list.
		if (headerView != null) {
			removeView(headerView);
		}
		headerView = header;
		addView(header, 0);
	}

	public void setCurrentService(String service) {
		currentService = service;
		// Rebuilds the rows so that the selection mark moves to the new service.
		adapter.notifyDataSetChanged();
	}

	public void setMenuManager(MenuDrawerManager menuManager) {
		this.menuManager = menuManager;
	}

	/** The unread elements of all services together. */
	public int getTotalElementsInAllServices() {
		int total = 0;
		// Example: items with 2, 0 and 5 elements give 7.
		for (ServiceMenuItem item : new ArrayList<ServiceMenuItem>(items)) {
			total += item.getElements();
		}
		return total;
	}

	@Override
	public boolean addNewService(ServiceMenuItem serviceItem) {
		// Appends with no check for an entry already present, and always reports true.
		items.add(serviceItem);
		adapter.notifyDataSetChanged();
		return true;
	}

	@Override
	public void refreshService(String serviceName) {
		// The name is not used; every refresh rebuilds the whole list.
		refreshServices();
	}

	@Override
	public void refreshServices() {
		// Clearing first means that with no data source, or when loading fails, the menu ends up
		// empty rather than showing the old entries.
		items.clear();
		try {
			if (menuDataSource != null) {
				items.addAll(menuDataSource.getMenuItems("services"));
			}
		} catch (Exception e) {
			Log.e("ListServicesMenu", "Error loading services", e);
		}
		// Called after either outcome so that the rows match the list.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void registerMenuDelegate(ServicesMenuDelegate delegate) {
		this.menuDelegate = delegate;
	}

	@Override
	public void registerMenuDataSource(ServicesMenuDataSourceI dataSource) {
		this.menuDataSource = dataSource;
	}
}
