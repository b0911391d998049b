/*
 * Supplies a grouped-league classification screen: a competition id, an analytics name, a team id,
 * five stages from the group stage to the final, and a visible required-legend block. It also
 * provides a team count per group, read from stored rows. That count is the highest stored
 * position for the competition, cached once found, with 6 as the fallback.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.handball;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.j256.ormlite.stmt.QueryBuilder;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.model.Classification;
import com.dalnoren.mcclient.FCBWorld.section.classification.Stage;
import com.dalnoren.mcclient.FCBWorld.section.classification.views.ClassificationGroupedLeagueViewFragment;

import java.sql.SQLException;
import java.util.ArrayList;

public class ClassificationHandballEuropaFragment extends ClassificationGroupedLeagueViewFragment{

	private static final String SCREEN_NAME = "/classificacio/handbol/champions";
	private static int CHAMP_COMPETITION_ID = 61;	
	/**
	 * Cache for getNumOfGroupTeams: -1 means not yet read, and only positive values are reused.
	 */
	private int numOfGroups = -1;
	
	@Override
	protected void configureStages() {
		this.teamId = 5;
		Resources res = getResources();
        stages = new ArrayList<Stage>();
        stages.add(new Stage(10, res.getString(R.string.Group_stage)));
        stages.add(new Stage(4, res.getString(R.string.Round_of_16)));
        stages.add(new Stage(3, res.getString(R.string.Quarter_finals)));
        stages.add(new Stage(2, res.getString(R.string.Semi_finals)));
        stages.add(new Stage(1, res.getString(R.string.FinalText)));
	}

	@Override
	protected void recoverComponents(LayoutInflater inflater, View rootView) {
		super.recoverComponents(inflater, rootView);
		LinearLayout legendRequiredLayout = (LinearLayout)rootView.findViewById(R.id.legend_required_layout);
		
		legendRequiredLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected int getCompetitionId() {
		return CHAMP_COMPETITION_ID;
	}
	
	@Override
	protected String getScreenName() {
		return SCREEN_NAME;
	}
	
	@Override
	protected int getNumOfGroupTeams() {
		if (numOfGroups > 0) {
			return numOfGroups;
		}
		try {
			QueryBuilder<Classification, Integer> builder = getDatabaseHelper().getClassificationDao().queryBuilder();
			builder.selectRaw("max(position)").where()
			.eq("competitionId", getCompetitionId());
			String[] res = builder.queryRawFirst();
			// max() yields NULL when no rows are stored yet
			if (res != null && res.length > 0 && res[0] != null) {
				numOfGroups = Integer.parseInt(res[0]);
				return numOfGroups;
			}
			else {
				return 6;
			}
		} catch (SQLException e) {
			e.printStackTrace();
			return 6;
		}
	}
}
