/*
 * Configures a knockout classification screen for one competition on top of
 * ClassificationQualifyingViewFragment. It supplies the competition id, the analytics screen name,
 * a team id and an ordered list of five stages. Once the superclass has recovered its components,
 * it makes the required-legend block visible.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.futsal;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.section.classification.Stage;
import com.dalnoren.mcclient.FCBWorld.section.classification.views.ClassificationQualifyingViewFragment;

import java.util.ArrayList;

public class ClassificationFutsalCoupFragment extends ClassificationQualifyingViewFragment{

	private static final String SCREEN_NAME = "/classificacio/futbol-sala/copa-del-rei";
	private static int COUP_COMPETITION_ID = 53;
	
	@Override
	protected void configureStages() {
		this.teamId = 6;
		Resources res = getResources();
        stages = new ArrayList<Stage>();
        stages.add(new Stage(10, res.getString(R.string.Round_of_32)));
        stages.add(new Stage(4, res.getString(R.string.Round_of_16)));
        stages.add(new Stage(3, res.getString(R.string.Quarter_finals)));
        stages.add(new Stage(2, res.getString(R.string.Semi_finals)));
        stages.add(new Stage(1, res.getString(R.string.FinalText)));
	}

	@Override
	protected void recoverComponents(View rootView) {
		// The superclass setup runs first; the legend layout is then looked up in rootView and
		// shown.
		super.recoverComponents(rootView);
		LinearLayout legendRequiredLayout = (LinearLayout)rootView.findViewById(R.id.legend_required_layout);
		
		legendRequiredLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected int getCompetitionId() {
		return COUP_COMPETITION_ID;
	}

	@Override
	protected String getScreenName() {
		return SCREEN_NAME;
	}
	
	

}
