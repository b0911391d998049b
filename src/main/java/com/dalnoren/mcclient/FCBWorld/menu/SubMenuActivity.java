/*
 * Activity whose screen is just the activity_submenu layout, set right after the base FCBActivity
 * setup runs.
 */
package com.dalnoren.mcclient.FCBWorld.menu;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBActivity;
import com.dalnoren.mcclient.FCBWorld.R;

public class SubMenuActivity extends FCBActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submenu);
	}
}
