/*
 * Wraps a GroupLeagueClassificationView for one sport, with a CompetitionViewUtils that opens
 * LiveMatchActivity; unlike the calendar it registers no controller and gets no data messages.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.view.View;

import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;
import com.dalnoren.mcclient.view.competitions.GroupLeagueClassificationView;

/** The classification of the sport named by the "sportName" extra. */
public class ClassificationActivity extends AbstractActivity {

	/**
	 * Null until generateConcreteContent runs; the header and path getters read from it.
	 */
	private GroupLeagueClassificationView classificationView;

	@Override
	protected View generateConcreteContent() {
		classificationView = new GroupLeagueClassificationView(this, new CompetitionViewUtils(this, LiveMatchActivity.class),
				getIntent().getStringExtra("sportName"));
		classificationView.initView();
		return classificationView;
	}

	@Override
	protected String getSectionNameForHeader() {
		return classificationView.getSectionNameForHeader();
	}

	@Override
	protected String getNavigationPath() {
		return classificationView.getNavigationPath();
	}
}
