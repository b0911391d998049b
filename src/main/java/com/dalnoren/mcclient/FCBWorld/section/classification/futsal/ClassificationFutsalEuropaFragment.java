/*
 * Supplies a grouped-league classification screen with its competition id, analytics screen name,
 * team id and two stages (group stage, then final), and marks which positions count as champions
 * positions.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.futsal;

import android.content.res.Resources;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.section.classification.Stage;
import com.dalnoren.mcclient.FCBWorld.section.classification.views.ClassificationGroupedLeagueViewFragment;

import java.util.ArrayList;

public class ClassificationFutsalEuropaFragment extends ClassificationGroupedLeagueViewFragment{

	private static final String SCREEN_NAME = "/classificacio/futbol-sala/uefa";
	private static int CHAMP_COMPETITION_ID = 54;
	
	@Override
	protected void configureStages() {
		this.teamId = 6;
		Resources res = getResources();
        // Stages are replaced with a fresh list on each call, so repeated configuration never
        // stacks entries.
        stages = new ArrayList<Stage>();
        stages.add(new Stage(9, res.getString(R.string.Group_stage)));
        stages.add(new Stage(1, res.getString(R.string.FinalText)));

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
	protected boolean isChampionsPosition(int position) {
		return position == 0 || position == 1;
	}
}
