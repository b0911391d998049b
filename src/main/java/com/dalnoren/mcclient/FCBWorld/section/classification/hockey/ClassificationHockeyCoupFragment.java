/*
 * Supplies the hockey cup setup to a qualifying-view base class: team id 8, an ordered list of
 * three stages with localized titles, competition id 80 and an analytics screen path. After the
 * base class has recovered its views, it also makes the required-legend layout visible.
 */
package com.dalnoren.mcclient.FCBWorld.section.classification.hockey;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.section.classification.Stage;
import com.dalnoren.mcclient.FCBWorld.section.classification.views.ClassificationQualifyingViewFragment;

import java.util.ArrayList;

public class ClassificationHockeyCoupFragment extends ClassificationQualifyingViewFragment{
	
	private final static String SCREEN_NAME = "/classificacio/hoquei/copa-del-rei";
	private static int COUP_COMPETITION_ID = 80;
	
	@Override
	protected void configureStages() {
		this.teamId = 8;
		Resources resources = getResources();
		stages = new ArrayList<Stage>();
		stages.add(new Stage(3, resources.getString(R.string.Quarter_finals)));
		stages.add(new Stage(2, resources.getString(R.string.Semi_finals)));
		stages.add(new Stage(1, resources.getString(R.string.FinalText)));
	}
	
	@Override
	protected void recoverComponents(View view) {
		super.recoverComponents(view);
		
		//Legend
		LinearLayout legendLayout = (LinearLayout)view.findViewById(R.id.legend_required_layout);
		// findViewById returns null if the inflated layout lacks legend_required_layout, and
		// setVisibility would then throw.
		legendLayout.setVisibility(View.VISIBLE);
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
