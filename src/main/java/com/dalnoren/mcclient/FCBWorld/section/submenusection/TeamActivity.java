/*
 * Sub-section screen that sets the team layout as its content once the base activity's onCreate
 * has run.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;
import com.dalnoren.mcclient.FCBWorld.R;

public class TeamActivity extends FCBSubSectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
				
		setContentView(R.layout.activity_team);
		
	}


}
