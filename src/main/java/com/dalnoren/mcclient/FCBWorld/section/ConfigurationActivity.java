/*
 * Hosts the settings menu and applies what its settings screens changed when they return. Each row
 * of ConfigurationFragment starts a screen with request code 0. onActivityResult reads the change
 * flags from the result and resets cached data, language and alerts as needed, then refreshes the
 * menu and the fragment texts.
 */
package com.dalnoren.mcclient.FCBWorld.section;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBActivity;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

/**
 * 
 * Menu with available settings.
 *
 */
public class ConfigurationActivity extends FCBActivity  {


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_configuration);
	}

	@Override
	protected void onStart() {
		FCBUtils.changeAppLanguage();
		super.onStart();
		
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
					
		if(requestCode==0){
			
			if(resultCode!=RESULT_CANCELED){

				if(data != null && data.getExtras() != null){

					// getBoolean returns false for a missing key, so an absent flag counts as
					// unchanged. Example: if only hasChangeAlerts is true, the data reset and
					// language change are skipped but manageAlerts still runs.
					Boolean hasChangedSports = data.getExtras().getBoolean("hasChangeSports");
					Boolean hasChangedLang 	 = data.getExtras().getBoolean("hasChangeLang");
					Boolean hasChangedAlerts 	 = data.getExtras().getBoolean("hasChangeAlerts");

					if(hasChangedLang || hasChangedSports ){
						//reset data cached
						FCBUtils.resetData();
					}

					if(hasChangedLang){
						FCBUtils.changeAppLanguage();
					}

					if(hasChangedAlerts || hasChangedLang){
						MyApplication.manageAlerts();
					}


				}

				//Refresh menu titles and selected 
				refreshMenu(true);
				FCBUtils.changeAppLanguage();				
				ConfigurationFragment fragment = (ConfigurationFragment) getSupportFragmentManager().findFragmentById(R.id.configuration_fragment);
				fragment.refreshTexts();	


			}
			
		}else{
			// Any request code other than 0 ends in doOnBackPressed.
			doOnBackPressed();
		}

	}

}
