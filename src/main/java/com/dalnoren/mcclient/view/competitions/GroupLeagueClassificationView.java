/*
 * Shows one sport's classification as a table with a numbered row per team, read from the shared
 * data controller. initView paints at once and, when no classification is held for the sport,
 * fetches it on a background thread and then repaints on the UI thread.
 */
package com.dalnoren.mcclient.view.competitions;

import android.util.Log;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.competitions.TeamVO;
import com.dalnoren.mcclient.util.ViewUtils;

import java.util.List;

/** A sport's classification table, a row per team; asked of the server when not kept yet. */
public class GroupLeagueClassificationView extends ScrollView {

	private final CompetitionViewUtils viewUtils;

	private final String sport;

	public GroupLeagueClassificationView(android.content.Context context, CompetitionViewUtils viewUtils, String sport) {
		super(context);
		this.viewUtils = viewUtils;
		this.sport = sport;
	}

	public void initView() {
		paint();
		if (CompetitionsDataController.getInstance().getClassification(sport) == null) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						CompetitionsDataController.getInstance().send_getClassification(sport);
						// paint changes views, so it is posted to the view's UI thread instead of
						// being called from the worker thread.
						post(new Runnable() {
							@Override
							public void run() {
								paint();
							}
						});
					} catch (Exception e) {
						Log.w("GroupLeagueClassification", "Classification not read: " + e.getMessage());
					}
				}
			}).start();
		}
	}

	private void paint() {
		// A ScrollView accepts only one direct child, so the previous table or message must go
		// before the new one is added.
		removeAllViews();
		List<TeamVO> teams = CompetitionsDataController.getInstance().getClassification(sport);
		if (teams == null || teams.isEmpty()) {
			TextView empty = new TextView(getContext());
			empty.setText(R.string.c_no_data_error_msg);
			addView(empty);
			return;
		}
		TableLayout table = new TableLayout(getContext());
		for (int i = 0; i < teams.size(); i++) {
			// Ranks are 1-based: the first team in the list gets rank 1, the third gets rank 3.
			table.addView(ViewUtils.paintClassificationRow(getContext(), teams.get(i), i + 1));
		}
		addView(table);
	}

	public String getSectionNameForHeader() {
		return getContext().getString(R.string.classification_title);
	}

	public String getNavigationPath() {
		return "f_competitions/s_classification_" + sport;
	}
}
