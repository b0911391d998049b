/*
 * Shows a group league classification through a GroupLeagueClassificationView, built from the
 * sportName extra with match links to LiveMatchActivity. Unlike the calendar screen, it extends
 * AbstractActivity directly and has no data message handler. Header name and navigation path are
 * taken from the view.
 */
package com.dalnoren.mcclient.activities.competitions;

import android.view.View;

import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.view.competitions.CompetitionViewUtils;
import com.dalnoren.mcclient.view.competitions.GroupLeagueClassificationView;

import java.util.Map;

public class GroupLeagueClassificationActivity extends AbstractActivity
{

    protected CompetitionsDataController competitionsController = CompetitionsDataController.getInstance();

    /**
     * Despite its name, this field holds the classification view.
     */
    private GroupLeagueClassificationView groupLeagueCalendarView;

    @Override
    public void onRetainNonConfigurationInstance(Map<String, Object> data)
    {
    }

    @Override
    protected View generateConcreteContent()
    {
        String sportParam = getIntent().getStringExtra("sportName");
        CompetitionViewUtils viewUtils = new CompetitionViewUtils(this, LiveMatchActivity.class);
        groupLeagueCalendarView = new GroupLeagueClassificationView(this, viewUtils, sportParam);
        groupLeagueCalendarView.initView();
        return groupLeagueCalendarView;
    }

    @Override
    protected String getSectionNameForHeader()
    {
        // Only valid after generateConcreteContent has assigned the view.
        return groupLeagueCalendarView.getSectionNameForHeader();
    }

    @Override
    protected String getNavigationPath()
    {
        return groupLeagueCalendarView.getNavigationPath();
    }

}
