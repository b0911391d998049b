/*
 * Base activity that adds a toolbar drawer toggle and a side menu list to every screen once its
 * layout is set. setContentView drives the setup, so subclasses must call it with a layout holding
 * toolbar, drawerLayout and menu_list_view. The menu selection and scroll state live in static
 * fields shared by all instances, so they survive moving from one screen to the next. Tapping an
 * option either opens its target activity and finishes this one, or fires its own listener.
 */
package com.dalnoren.mcclient.FCBWorld;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalnoren.mcclient.FCBWorld.menu.FCBOption;
import com.dalnoren.mcclient.FCBWorld.menu.MenuAdapter;
import com.dalnoren.mcclient.FCBWorld.menu.MenuCreator;
import com.dalnoren.mcclient.FCBWorld.menu.MenuListView;
import com.dalnoren.mcclient.FCBWorld.menu.Option;

public abstract class FCBActivity extends FCBActivityBase {

	/**
	 * Static, so the highlighted row carries over to the next activity's menu.
	 */
	private static Integer selectedPosition;

	private static Parcelable stateList;

	DrawerLayout drawerLayout;

	ActionBarDrawerToggle drawerToggle;

	ListView menuListView;

	Toolbar toolbar;

	MenuAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);

		// Both run after the layout exists, since they look up views in it.
		configureActionBar();
		configureSlidingMenu();
	}

	protected void configureActionBar() {

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
				R.string.open, R.string.close) {

			@Override
			public void onDrawerClosed(View drawerView) {
				super.onDrawerClosed(drawerView);
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				super.onDrawerOpened(drawerView);
			}
		};

		// The toggle, as drawer listener, keeps the toolbar icon in step with the drawer.
		drawerLayout.setDrawerListener(drawerToggle);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (drawerToggle != null) {
			// Toggle state is synced after restore so the icon matches whether the drawer is open.
			drawerToggle.syncState();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (drawerToggle != null) {
			drawerToggle.onConfigurationChanged(newConfig);
		}
	}

	private void configureSlidingMenu() {

		menuListView = (ListView) findViewById(R.id.menu_list_view);

		// Inflate header
		View header = LayoutInflater.from(this).inflate(R.layout.menu_header,
				null);
		// The header is not selectable, and it shifts every adapter row by one in the list.
		menuListView.addHeaderView(header, null, false);

		loadData();

		menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// Position -1 because of header
				Option option = adapter.getItem(position - 1);

				// A non-clickable option does nothing, but its row is still recorded as selected
				// below.
				if (option.isClickable()) {

					if (option instanceof FCBOption) {
						FCBOption fcbOp = (FCBOption) option;

						if (fcbOp.getActivity() != null) {

							Intent intent = new Intent(FCBActivity.this,
									fcbOp.getActivity());

							if (fcbOp.getScope() != null
									&& !fcbOp.getScope().isEmpty()) {
								intent.putExtra("scope",
										fcbOp.getScope());
							}

							// A team id of -1 or less is left out; the id is sent as a String
							// extra.
							if (fcbOp.getTeamId() > -1) {
								intent.putExtra("teamId",
										String.valueOf(fcbOp.getTeamId()));
							}

							startActivity(intent);
							overridePendingTransition(R.anim.slide_left,
									R.anim.slide_left_out);
							// The current screen finishes, so menu navigation replaces it instead
							// of stacking.
							finish();
						} else {
							option.fireClickListener();
						}

					} else {
						option.fireClickListener();
					}
				}

				// For example tapping list position 3 stores and highlights adapter index 2.
				int adapterPosition = position - 1;

				stateList = menuListView.onSaveInstanceState();
				selectedPosition = adapterPosition;

				adapter.setSelectedIndex(adapterPosition);
			}
		});
	}

	private void loadData() {

		if (adapter == null) {
			adapter = MenuCreator.loadMainMenu(this);
		}

		// With no stored selection the first menu entry is highlighted.
		adapter.setSelectedIndex(selectedPosition != null ? selectedPosition
				: 0);

		menuListView.setAdapter(adapter);

		// Reset state position
		if (stateList != null) {
			// Scroll state is restored after setAdapter so there are rows to position.
			menuListView.onRestoreInstanceState(stateList);
		}

	}

	public static void resetState() {
		stateList = null;
		selectedPosition = null;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The drawer is closed on return, so a screen never reappears with its menu open.
		if (drawerLayout != null
				&& drawerLayout.isDrawerOpen(Gravity.START | Gravity.LEFT)) {
			drawerLayout.closeDrawers();
		}

		if (this instanceof HomeActivity) {
			refreshMenu();
		}

	}

	protected void hideMenu() {
		if (drawerLayout != null) {
			drawerLayout.closeDrawers();
		}
	}

	@Override
	public void onBackPressed() {

		// Need to hide menu when back button is pressed
		if (drawerLayout != null
				&& drawerLayout.isDrawerOpen(Gravity.START | Gravity.LEFT)) {
			drawerLayout.closeDrawers();
		} else {
			doOnBackPressed();
		}

	}

	protected void doOnBackPressed() {
		// Only HomeActivity uses the default back; every other screen goes to Home and finishes
		// itself.
		if (this instanceof HomeActivity) {
			super.onBackPressed();
		} else {
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.slide_right, R.anim.slide_right_out);

			MenuListView.resetState();
			finish();
		}
	}

	public void refreshMenu(boolean cleanState) {

		// Passing false clears the static selection and scroll; passing true keeps them.
		if (!cleanState) {
			resetState();
		}

		// Nulling the adapter forces loadData to rebuild the menu through MenuCreator.
		adapter = null;

		if (menuListView != null) {
			loadData();
		}
	}

	public void refreshMenu() {
		refreshMenu(false);
	}
}
