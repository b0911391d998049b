/*
 * Configures the qualifying classification view for competition 7 through overrides of
 * ClassificationQualifyingViewFragment. It supplies an analytics screen path and five knockout
 * stages, from the round of 32 to the final.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.football;

import android.content.res.Resources;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.section.classification.Stage;
import com.dalnoren.mcclient.FCBWorld.section.classification.views.ClassificationQualifyingViewFragment;

import java.util.ArrayList;

public class ClassificationFootballCoupFragment extends ClassificationQualifyingViewFragment {
	
	private static int COUP_COMPETITION_ID = 7;
	private static final String SCREEN_NAME = "/classificacio/futbol/copa-del-rei";
	
	@Override
	protected int getCompetitionId() {
		return COUP_COMPETITION_ID;
	}
	
	@Override
	protected String getScreenName() {
		return SCREEN_NAME;
	}
	
	
	@Override
	protected void configureStages() {
		super.teamId = 1;
		Resources res = getResources();
		// The list is rebuilt from scratch on each call. Ids run 7, 4, 3, 2, 1, so the first stage
		// does not continue the 4-to-1 sequence of the later rounds.
		stages = new ArrayList<Stage>();
		stages.add(new Stage(7, res.getString(R.string.Round_of_32)));
		stages.add(new Stage(4, res.getString(R.string.Round_of_16)));
		stages.add(new Stage(3, res.getString(R.string.Quarter_finals)));
		stages.add(new Stage(2, res.getString(R.string.Semi_finals)));
		stages.add(new Stage(1, res.getString(R.string.FinalText)));
		
	}

}
