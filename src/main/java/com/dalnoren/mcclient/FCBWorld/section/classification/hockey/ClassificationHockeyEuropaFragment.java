/*
 * Supplies the European hockey competition setup to a grouped-league view base class: team id 8,
 * five stages from group stage to final with localized titles, competition id 82 and an analytics
 * screen path. It also shows the required-legend layout once the base class has recovered its
 * views.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.hockey;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.section.classification.Stage;
import com.dalnoren.mcclient.FCBWorld.section.classification.views.ClassificationGroupedLeagueViewFragment;

import java.util.ArrayList;

public class ClassificationHockeyEuropaFragment extends ClassificationGroupedLeagueViewFragment{
	
	private final static String SCREEN_NAME = "/classificacio/hoquei/europea";
	private static int CHAMP_COMPETITION_ID = 82;
	
	@Override
	protected void configureStages() {
		this.teamId = 8;
		Resources resources = getResources();
		// A new list replaces any earlier one on each call. Titles come from resources, so the
		// fragment must be attached.
		stages = new ArrayList<Stage>();
		stages.add(new Stage(10, resources.getString(R.string.Group_stage)));
		stages.add(new Stage(4, resources.getString(R.string.Round_of_16)));
		stages.add(new Stage(3, resources.getString(R.string.Quarter_finals)));
		stages.add(new Stage(2, resources.getString(R.string.Semi_finals)));
		stages.add(new Stage(1, resources.getString(R.string.FinalText)));
	}
	
	@Override
	protected void recoverComponents(LayoutInflater inflater, View view) {
		// The super call runs before the legend lookup, so the base class's component setup is
		// done first. The legend view must exist in the passed view or setVisibility throws.
		super.recoverComponents(inflater, view);
		
		//Legend
		LinearLayout legendLayout = (LinearLayout)view.findViewById(R.id.legend_required_layout);
		legendLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected int getCompetitionId() {
		return CHAMP_COMPETITION_ID;
	}
	
	@Override
	protected String getScreenName() {
		return SCREEN_NAME;
	}

}
