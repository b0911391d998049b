/*
 * Shows seven alert toggles as checkboxes, each a boolean in the default shared preferences under
 * "pref_key_" plus one of the suffix constants below. The base class builds the list from getData,
 * snapshots the preferences and undoes changes when the screen is left without done. This subclass
 * labels and wires the done button, sets all seven toggles to true until the first configuration
 * is finished, and sends an analytics event for each toggle it can map to a label. Done returns
 * RESULT_FIRST_USER with a "hasChangeAlerts" extra.
 */
package com.dalnoren.mcclient.FCBWorld.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;

import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;

import java.util.ArrayList;
import java.util.List;

public class AlertsSettingsActivity extends FCBSettingsActivity {

	/**
	 * Suffixes that are appended to "pref_key_" to form the stored keys; getSportByPreferenceKey
	 * matches keys against them with endsWith.
	 */
	public final static String CONFIRMED = "confirmado";
	public final static String THIRTY_MINUTE_BEFORE_START = "treintamin";
	public final static String CONFIRMED_LINEUPS = "alineac";
	public final static String START_BREAK_END = "estado";
	public final static String GOALS = "goles";
	public final static String CHANGES = "cambios";
	public final static String PROMOCIONES = "promociones";
	private static final String SCREEN_NAME = "alertes";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init();
	}

	private void init() {
		Resources res = getResources();
		txtDone.setText(res.getString(standAloneConfig ? R.string.Accept : R.string.Next));
		txtDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set before finish so that the base onPause sees done was pressed and keeps the
				// toggles instead of rolling them back.
				doneClicked = true;
				Intent intent = new Intent();
				// When not stand-alone, this always reports a change. Otherwise it reports whether
				// any preference was written while the screen showed since it opened.
				intent.putExtra("hasChangeAlerts", !standAloneConfig ? true : hasChanged);
				setResult(RESULT_FIRST_USER, intent);
				finish();
				overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
			}
		});
		// Runs in onCreate, before the base onResume takes its snapshot, so the seeded defaults
		// are part of the state a rollback restores.
		initData();
	}

	private void initData() {
		// all alerts are enabled by default until the first configuration is finished
		if(!SettingsActivity.hasBeenFinishedFirstConfiguration()) {
			// The listener is not registered yet, so these writes do not set hasChanged. They
			// repeat on every creation until the first configuration is finished, overwriting
			// earlier choices with true.
			PreferenceManager.getDefaultSharedPreferences(AlertsSettingsActivity.this).edit()
			.putBoolean("pref_key_"+CONFIRMED, true)
			.putBoolean("pref_key_"+THIRTY_MINUTE_BEFORE_START, true)
			.putBoolean("pref_key_"+CONFIRMED_LINEUPS, true)
			.putBoolean("pref_key_"+START_BREAK_END, true)
			.putBoolean("pref_key_"+GOALS, true)
			.putBoolean("pref_key_"+CHANGES, true)
			.putBoolean("pref_key_"+PROMOCIONES, true)
			.commit();
		}
	}

	@Override
	protected List<Pair<String, String>> getData() {
		// Rows appear in this order; first is the preference key the checkbox reads and writes,
		// second is the label shown.
		List<Pair<String, String>> data = new ArrayList<Pair<String,String>>();
		data.add(new Pair<String, String>("pref_key_"+CONFIRMED, getString(R.string.Match_Confirmed)));
		data.add(new Pair<String, String>("pref_key_"+THIRTY_MINUTE_BEFORE_START, getString(R.string.thirty_min_before)));
		data.add(new Pair<String, String>("pref_key_"+CONFIRMED_LINEUPS, getString(R.string.Players_confirmed)));
		data.add(new Pair<String, String>("pref_key_"+START_BREAK_END, getString(R.string.Start_middle_end)));
		data.add(new Pair<String, String>("pref_key_"+GOALS, getString(R.string.Goals)));
		data.add(new Pair<String, String>("pref_key_"+CHANGES, getString(R.string.Changes)));
		data.add(new Pair<String, String>("pref_key_"+PROMOCIONES, getString(R.string.Promotions)));
		return data;
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.Choose_the_kind_of_notifications_you_want_to_receive);
	}

	@Override
	protected String getScreenName() {
		return SCREEN_NAME;
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// The base call marks the visit as changed for any key, including keys this screen cannot
		// map.
		super.onSharedPreferenceChanged(sharedPreferences, key);
		
		String sport = getSportByPreferenceKey(key);
		
		// A null mapping skips keys outside the seven toggles, and contains skips keys that were
		// removed rather than set.
		if(sport!=null && sharedPreferences.contains(key)){
			Boolean selected = sharedPreferences.getBoolean(key, false);
			
			// For example, checking the goals row writes "pref_key_goles" = true, which maps to
			// "gols" and sends the label "gols-activar".
			MyApplication.setAnalyticsEvent("menu", "configuracio-alertes", sport+"-"+(selected?"activar":"desactivar"));
		}
	}

	/**
	 * Maps a key to its analytics label by suffix, so any key ending in one of the suffixes
	 * matches, with or without the "pref_key_" prefix; a null key or no match returns null.
	 */
	private String getSportByPreferenceKey(String key){
		String pref = null;

		if(key!=null){
			if(key.endsWith(AlertsSettingsActivity.THIRTY_MINUTE_BEFORE_START)){
				pref = "30-minuts-abans-del-partit";
			}
			else if(key.endsWith(AlertsSettingsActivity.CONFIRMED_LINEUPS)){
				pref = "alineacions-confirmades";
			}
			else if(key.endsWith(AlertsSettingsActivity.START_BREAK_END)){
				pref = "inici-descans-final";
			}
			else if(key.endsWith(AlertsSettingsActivity.GOALS)){
				pref = "gols";
			}
			else if(key.endsWith(AlertsSettingsActivity.CHANGES)){
				pref = "canvis";
			}
			else if(key.endsWith(AlertsSettingsActivity.CONFIRMED)){
				pref = "partit-confirmat";
			}
			else if(key.endsWith(AlertsSettingsActivity.PROMOCIONES)){
				pref = "promocions";
			}
		}
		return pref;
	}
}
