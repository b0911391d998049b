/*
 * Sets the player detail layout as this sub-section activity's content in onCreate and adds
 * nothing else.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;
import com.dalnoren.mcclient.FCBWorld.R;

public class PlayerDetailActivity extends FCBSubSectionActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_player_detail);
	}
}
