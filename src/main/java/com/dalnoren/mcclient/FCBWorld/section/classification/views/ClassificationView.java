/*
 * Base fragment for classification pages that puts off drawing until a view exists and lends a
 * lazily opened ORMLite helper. refresh draws at once when a view is set; otherwise it sets a flag
 * that makes onStart draw. onDestroyView clears the view and onDestroy releases the helper.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.views;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.dalnoren.mcclient.FCBWorld.model.database.DatabaseHelper;
import com.dalnoren.mcclient.FCBWorld.section.classification.ClassificationPageAdapter;

public abstract class ClassificationView extends Fragment implements ClassificationPageAdapter.IClassification {

	protected View view;
	/**
	 * Once set it is never reset here, so every later onStart calls drawData.
	 */
	boolean refreshOnCreate = false;

	int competitionId, stage;
	Context context;

	private DatabaseHelper databaseHelper;

	public ClassificationView() {
		super();
	}

	public ClassificationView(Context cnt, int competitionId, int stage) {
		this.competitionId = competitionId;
		this.stage = stage;
		this.context = cnt;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void refresh() {
		if (view != null) {
			drawData();
		} else {
			refreshOnCreate = true;
		}
	}

	/**
	 * Opens the helper on first use; onDestroy releases it and clears the field, so a fragment
	 * holds at most one helper at a time.
	 */
	public DatabaseHelper getDatabaseHelper() {
		if (databaseHelper == null) {
			databaseHelper = OpenHelperManager.getHelper(getActivity(), DatabaseHelper.class);
		}
		return databaseHelper;
	}

	abstract void drawData();

	@Override
	public void onStart() {
		super.onStart();
		if (refreshOnCreate) {
			drawData();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		view = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (databaseHelper != null) {
			OpenHelperManager.releaseHelper();
			databaseHelper = null;
		}
	}

}
