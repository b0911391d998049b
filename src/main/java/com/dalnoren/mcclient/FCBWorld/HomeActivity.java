/*
 * Home screen of the drawer navigation. Back finishes it and clears the Bluetooth-asked flag,
 * leaving stops close the menu, and destroying it while the app is not visible pauses the radio.
 */
package com.dalnoren.mcclient.FCBWorld;

import android.os.Bundle;

public class HomeActivity extends FCBActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		// The flag is only set here; nothing is asked before setting it.
		if (!MyApplication.isAskedForBth()) {
			MyApplication.setAskedForBth(true);

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void doOnBackPressed() {
		finish();
		// Cleared so the next launch of Home sees it unset.
		MyApplication.setAskedForBth(false);
	}

	@Override
	protected void onStop() {
		super.onStop();
		hideMenu();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// onPause sets visibility false, so this pauses only when no activity has resumed since.
		if (!MyApplication.isAppVisible()) {
			MyApplication
					.pauseRadio(null);
		}
	}

}
