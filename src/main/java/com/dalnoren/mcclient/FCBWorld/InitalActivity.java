/*
 * Sends startup through up to three screens in a fixed order, settings, onboarding and then
 * registration, each launched for a result, and skips any that are already done. Once all of them
 * are complete, it opens HomeActivity and finishes. A step that does not return success calls
 * onBackPressed instead.
 */
package com.dalnoren.mcclient.FCBWorld;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.dalnoren.mcclient.FCBWorld.settings.RegisterActivity;
import com.dalnoren.mcclient.FCBWorld.settings.SettingsActivity;
import com.dalnoren.mcclient.FCBWorld.settings.onboard.OnboardActivity;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

public class InitalActivity extends AppCompatActivity {
	
	/**
	 * Registration uses the literal request code 548 and not a named constant.
	 */
	private static final int ONBOARD = 1909;
	private static final int INITIAL_SETTINGS = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (SettingsActivity.mustShowSettings()) {
			startActivityForResult(new Intent(this, SettingsActivity.class), INITIAL_SETTINGS);
		} else {
			if (!FCBUtils.hasVisitedOnBoard()) {
				startActivityForResult(new Intent(this, OnboardActivity.class), ONBOARD);
			} else if (!RegisterActivity.hasBeenRegistered()) {
				startActivityForResult(new Intent(this, RegisterActivity.class), 548);
			} else {
				initApp();
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == INITIAL_SETTINGS) {
			// Settings reports completion with result code 1, not RESULT_OK, which is -1. Data is
			// reset and alerts are set up again before the next step.
			if (resultCode == 1) {
				FCBUtils.resetData();
				MyApplication.manageAlerts();
				if (!FCBUtils.hasVisitedOnBoard()) {
					startActivityForResult(new Intent(this, OnboardActivity.class), ONBOARD);
				} else if (!RegisterActivity.hasBeenRegistered()) {
					startActivityForResult(new Intent(this, RegisterActivity.class), 548);
				} else {
					initApp();
				}
			} else {
				onBackPressed();
			}
		} else if (requestCode == ONBOARD) {
			if (resultCode == RESULT_OK) {
				if (!RegisterActivity.hasBeenRegistered()) {
					startActivityForResult(new Intent(this, RegisterActivity.class), 548);
				} else {
					initApp();
				}
			} else {
				onBackPressed();
			}
		} else if (requestCode == 548) {
			if (resultCode == RESULT_OK) {
				initApp();
			} else {
				onBackPressed();
			}
		}
		
	}
	
	private void initApp() {
		Intent i = new Intent(InitalActivity.this, HomeActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.slide_left, R.anim.slide_left_out);
		// Finishing removes this activity, so pressing back on the home screen does not return
		// here.
		finish();
	}
}
