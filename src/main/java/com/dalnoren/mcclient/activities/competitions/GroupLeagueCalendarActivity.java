/*
 * Shows a group league calendar by building a GroupLeagueCalendarView from the sportName extra.
 * Match links in that view point to LiveMatchActivity. Header name, navigation path and incoming
 * data messages are all forwarded to that view.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.os.Message;
import android.view.View;

import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;
import com.dalnoren.mcclient.view.competitions.GroupLeagueCalendarView;

import java.util.Map;

public class GroupLeagueCalendarActivity extends CalendarActivity
{

    private GroupLeagueCalendarView groupLeagueCalendarView;

    /**
     * Empty: nothing is kept across configuration changes.
     */
    @Override
    public void onRetainNonConfigurationInstance(Map<String, Object> data)
    {
    }

    @Override
    protected View generateConcreteContent()
    {
        String sportParam = getIntent().getStringExtra("sportName");
        CompetitionViewUtils viewUtils = new CompetitionViewUtils(this, LiveMatchActivity.class);
        groupLeagueCalendarView = new GroupLeagueCalendarView(this, viewUtils, sportParam);
        groupLeagueCalendarView.initView();
        return groupLeagueCalendarView;
    }

    @Override
    protected String getSectionNameForHeader()
    {
        return groupLeagueCalendarView.getSectionNameForHeader();
    }

    @Override
    public void handleDataMessage(Message msg)
    {
        // groupLeagueCalendarView is only assigned in generateConcreteContent, so messages must
        // arrive after content creation.
        groupLeagueCalendarView.handleDataMessage(msg);
    }

	@Override
	public String getNavigationPath() {
		return groupLeagueCalendarView.getNavigationPath();
	}
}
