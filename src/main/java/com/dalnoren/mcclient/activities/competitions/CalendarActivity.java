/*
 * Wraps a GroupLeagueCalendarView for one sport and gives it a CompetitionViewUtils that opens
 * LiveMatchActivity. The screen subscribes to CompetitionsDataController with the filter that
 * passes every message. It hands each data message to the view and takes its header title and
 * navigation path from the view.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.os.Message;
import android.view.View;

import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;
import com.dalnoren.mcclient.view.competitions.GroupLeagueCalendarView;

/** The calendar of the sport named by the "sportName" extra. */
public class CalendarActivity extends AbstractActivity {

	/**
	 * Set only in generateConcreteContent; the three methods below dereference it, so they rely on
	 * that call having run.
	 */
	private GroupLeagueCalendarView calendarView;

	@Override
	protected View generateConcreteContent() {
		calendarView = new GroupLeagueCalendarView(this, new CompetitionViewUtils(this, LiveMatchActivity.class),
				getIntent().getStringExtra("sportName"));
		calendarView.initView();
		return calendarView;
	}

	@Override
	protected ControllerTuple[] getControllers() {
		return new ControllerTuple[] { new ControllerTuple(CompetitionsDataController.getInstance(), allHandlerFilter) };
	}

	@Override
	protected void handleDataMessage(Message msg) {
		calendarView.handleDataMessage(msg);
	}

	@Override
	protected String getSectionNameForHeader() {
		return calendarView.getSectionNameForHeader();
	}

	@Override
	protected String getNavigationPath() {
		return calendarView.getNavigationPath();
	}
}
