package com.dalnoren.mcclient.FCBWorld.settings.onboard;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the onboarding pages (OnBoardFragment); the last page's close button gives the result.
 */
public class OnboardActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, OnBoardFragment.newInstance()).commit();
		}
	}
}
