/*
 * Activity that only shows the activity_submenu_entradas layout after the base FCBActivity setup
 * runs.
 */
package com.dalnoren.mcclient.FCBWorld.menu;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBActivity;
import com.dalnoren.mcclient.FCBWorld.R;

public class SubMenuEntradasActivity extends FCBActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_submenu_entradas);
	}
}
