/*
 * Supplies the settings the qualifying-view base class needs for a knockout cup: a fixed
 * competition id, an analytics screen path, a team id and three ordered knockout stages. It also
 * makes the required-column legend visible once the base class has looked up its views.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.basket;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.section.classification.Stage;
import com.dalnoren.mcclient.FCBWorld.section.classification.views.ClassificationQualifyingViewFragment;

import java.util.ArrayList;

/**
 * Shows information of Copa del Rey basketball competition
 */
public class ClassificationBasketCoupFragment extends ClassificationQualifyingViewFragment {
	
	private static int COUP_COMPETITION_ID = 43;
	private static final String SCREEN_NAME = "/classificacio/basquet/copa-del-rei";
	
	
	@Override
	protected void configureStages() {
		
		teamId = 3; 
		
		//Set stages
		Resources r = getResources();
		// The list is rebuilt on each call, and stages are added in display order. Each stage
		// pairs a number with a localized label.
		stages = new ArrayList<Stage>();
		stages.add(new Stage(3, r.getString(R.string.Quarter_finals)));
		stages.add(new Stage(2, r.getString(R.string.Semi_finals)));
		stages.add(new Stage(1, r.getString(R.string.FinalText)));
	}
	
	@Override
	protected void recoverComponents(View rootView) {
		// The base lookup runs first. rootView must contain legend_required_layout, or
		// setVisibility is called on null.
		super.recoverComponents(rootView);
		
		LinearLayout legendRequired = (LinearLayout)rootView.findViewById(R.id.legend_required_layout);
		legendRequired.setVisibility(View.VISIBLE);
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
