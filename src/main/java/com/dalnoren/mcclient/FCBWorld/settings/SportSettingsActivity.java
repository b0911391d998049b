/*
 * Provides the wizard screen where the user picks sports, supplying the base settings activity
 * with the six sport preference keys and their labels. onStart enables soccer when no sport is
 * stored, so the screen never opens with zero sports. The done button and back key both refuse to
 * leave while no sport is selected, except that back is allowed in stand-alone mode. Every stored
 * change to a sport key is also sent to the analytics tracker.
 */
package com.dalnoren.mcclient.FCBWorld.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;

import java.util.ArrayList;
import java.util.List;

public class SportSettingsActivity extends FCBSettingsActivity  { 

	private static final String SCREEN_NAME = "esports";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	
    private void init() {
    	
    	// The label reads Accept when the screen runs alone and Next when it is one step of the
    	// SettingsActivity chain.
    	txtDone.setText(getResources().getString(standAloneConfig?R.string.Accept:R.string.Next));
		txtDone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// On success it returns SettingsActivity.RESULT_OK (1), which makes the chain
				// advance, plus the hasChanged flag. Without any sport it sets RESULT_EMPTY and
				// stays open, so that code only reaches the chain if the screen is later closed
				// another way.
				if(SettingsActivity.hasSportPreference()) {
					doneClicked = true;
					intent.putExtra("hasChangeSports", hasChanged);
					setResult(SettingsActivity.RESULT_OK, intent);
					finish();
					overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
				} else {
					Toast.makeText(SportSettingsActivity.this, R.string.must_choose_at_least_one_sport,Toast.LENGTH_SHORT).show();
					setResult(SettingsActivity.RESULT_EMPTY, intent);
				}
			}
		});
	}
    

	/* (non-Javadoc)
	 * @see com.dalnoren.mcclient.FCBWorld.settings.FCBSettingsActivity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		// set football as default
		if(!SettingsActivity.hasSportPreference()) {
			PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(SettingsActivity.SPORT_PREFIX + SettingsActivity.SOCCER, true).commit();
		}
	}

	/* (non-Javadoc)
	 * @see com.dalnoren.mcclient.FCBWorld.settings.FCBSettingsActivity#getTitleText()
	 */
	@Override
	protected String getTitleText() {
		return getString(R.string.Choose_the_sports_which_you_are_interested_in);
	}
	
	/* (non-Javadoc)
	 * @see com.dalnoren.mcclient.FCBWorld.settings.FCBSettingsActivity#getData()
	 */
	@Override
	protected List<Pair<String, String>> getData() {
		
		// The sports that we can select in the FCB App
		List<Pair<String, String>> data = new ArrayList<Pair<String, String>>();
		
		// Keys are SPORT_PREFIX plus the sport name, the same keys hasSportPreference and
		// getScopes read; the second value of each pair is the localized label.
		data.add(new Pair<String, String>(SettingsActivity.SPORT_PREFIX + SettingsActivity.SOCCER     , getString(R.string.Football)));
		data.add(new Pair<String, String>(SettingsActivity.SPORT_PREFIX + SettingsActivity.SOCCER_B , getString(R.string.Barca_B)));
		data.add(new Pair<String, String>(SettingsActivity.SPORT_PREFIX + SettingsActivity.BASKET   , getString(R.string.Basketball)));
		data.add(new Pair<String, String>(SettingsActivity.SPORT_PREFIX + SettingsActivity.HANDBALL , getString(R.string.Handball)));
		data.add(new Pair<String, String>(SettingsActivity.SPORT_PREFIX + SettingsActivity.FIVE_A_SIDE_SOCCER, getString(R.string.Five_a_side_soccer)));
		data.add(new Pair<String, String>(SettingsActivity.SPORT_PREFIX + SettingsActivity.HOCKEY , getString(R.string.Hockey)));
		
		return data;
	}

	/* (non-Javadoc)
	 * @see com.dalnoren.mcclient.FCBWorld.settings.FCBSettingsActivity#getScreenName()
	 */
	@Override
	protected String getScreenName() {
		return SCREEN_NAME;
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		// In stand-alone mode back always closes the screen; in the chain it is blocked while no
		// sport is selected.
		if(standAloneConfig) {
			super.onBackPressed();
		} else if (!SettingsActivity.hasSportPreference()){
			Toast.makeText(this, R.string.must_choose_at_least_one_sport,Toast.LENGTH_SHORT).show();
		} else {

			super.onBackPressed();
		}
	}

	@Override
	public void onSharedPreferenceChanged(
			SharedPreferences sharedPreferences, String key) {
		super.onSharedPreferenceChanged(sharedPreferences, key);
		
		// Send event to the tracker
		String value = getSportByPreferenceKey(key);
		// Keys that match no sport give null and are not tracked. The contains check skips keys
		// that were removed rather than set.
		if(value != null) {
			if(sharedPreferences.contains(key)){
				Boolean onOff = sharedPreferences.getBoolean(key, false);
				// Example: turning hockey on sends "hoquei-activar".
				MyApplication.setAnalyticsEvent("menu", "configuracio", value + "-" + (onOff ? "activar": "desactivar"));
			}
		}
		
	}
	
	private String getSportByPreferenceKey(String key) {
		String value = null;
		if(key != null) {
			
			// FIVE_A_SIDE_SOCCER must be tested before SOCCER because "five_a_side_soccer" also
			// ends with "soccer" and would otherwise map to "futbol". "soccer_b" does not end with
			// "soccer", so its own branch is needed.
			if(key.endsWith(SettingsActivity.FIVE_A_SIDE_SOCCER)) {
				value = "futbol-sala";
			} else if(key.endsWith(SettingsActivity.SOCCER)) {
				value = "futbol";
			} else if(key.endsWith(SettingsActivity.SOCCER_B)) {
				value = "barca-b";
			} else if(key.endsWith(SettingsActivity.BASKET)) {
				value = "basquet";
			} else if(key.endsWith(SettingsActivity.HANDBALL)) {
				value = "handbol";
			} else if(key.endsWith(SettingsActivity.HOCKEY)) {
				value = "hoquei";
			}
			
		}
		return value;
	}
	
}
