/*
 * Runs the first-launch configuration wizard by chaining child settings screens and exposes static
 * readers over the preferences those screens write. onCreate builds the list of screens that are
 * still needed, in the order language, sport, alerts. It then starts the first one for request
 * code 0. onActivityResult moves the settingsScreen index back or forward on each result and
 * launches the next screen, until the index leaves the list. Passing the end records
 * first-configuration completion; going back before the start cancels the wizard. The static
 * helpers read default shared preferences through MyApplication's context, so they work without an
 * instance.
 */
package com.dalnoren.mcclient.FCBWorld.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends Activity {

	/**
	 * These result constants hide Activity's own: inside this class RESULT_OK means 1, while
	 * Activity.RESULT_OK is -1, the same value as RESULT_EMPTY here.
	 */
	public final static int RESULT_CANCELED = 0;

	public final static int RESULT_OK = 1;

	public final static int RESULT_EMPTY = -1;

	public final static int RESULT_BACK = -2;

	public final static String LANGUAGE_KEY = "pref_key_language";
	
	public static final String LANG_CAT = "ca";

	public static final String LANG_ES = "es";
	
	public static final String LANG_EN = "en";
	
	public final static String SETTINGS_PREFIX = "pref_key_";
	
	public final static String SPORT_PREFIX = "pref_key_sport_";

	public final static String CLUB = "club";

	public static final String BASKET = "basket";

	public static final String HANDBALL = "handball";

	public static final String FIVE_A_SIDE_SOCCER = "five_a_side_soccer";
	
	public static final String SOCCER = "soccer";
	
	public static final String SOCCER_B = "soccer_b";

	public static final String HOCKEY = "hockey";
	
	/**
	 * Index into settingsActivities of the child screen currently shown; it starts at 0 on each
	 * new instance and only onActivityResult moves it.
	 */
	private int settingsScreen = 0;

	//SCOPES
	public static final String SOCCER_SCOPES = "10,15";
	
	public static final String SOCCER_B_SCOPES = "17";
	
	public static final String BASKET_SCOPE = "11,24";

	public static final String HANDBALL_SCOPE = "12,31";

	public static final String FIVE_A_SIDE_SCOPE = "13,39";
	
	public static final String HOCKEY_SCOPE = "14,43";

	public static final String CLUB_SCOPE = "30";
	
	public static final String FUNDACION_SCOPE = "48";

	public static final String BARCA_20 = "96";
	
	
	private List<Class<? extends FCBSettingsActivity>> settingsActivities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		// Change the app language
        FCBUtils.changeAppLanguage();
        
		// Only missing settings get a screen. For example, with a language set, no sport chosen
		// and first configuration not finished, the list is [SportSettingsActivity,
		// AlertsSettingsActivity].
		settingsActivities = new ArrayList<Class<? extends FCBSettingsActivity>>();

		if(!hasLangPreference()) {
			settingsActivities.add(LangSettingsActivity.class);
		}
		if(!hasSportPreference()) {
			settingsActivities.add(SportSettingsActivity.class);
		}
		
		if(!hasBeenFinishedFirstConfiguration()) {
			settingsActivities.add(AlertsSettingsActivity.class);
		}
		
		if(this.settingsScreen < settingsActivities.size()) {
			Intent intent = new Intent(SettingsActivity.this,settingsActivities.get(this.settingsScreen));
			// The standAlone extra is added only here, on the first launch, and only when exactly
			// one screen is queued.
			if(settingsActivities.size() == 1) {
				intent.putExtra("standAlone", Boolean.TRUE);
			}
			
			this.startActivityForResult(intent, 0);
		} else {
			// Nothing is left to configure, so the wizard completes at once without showing any
			// screen.
			finishConfig();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
		if(requestCode == 0) {
			// Back from the first screen drives the index to -1, which cancels the whole wizard.
			// Any result other than RESULT_BACK or RESULT_OK leaves the index unchanged, so the
			// same screen is started again.
			if(resultCode == RESULT_BACK) {
					settingsScreen--;
					if (settingsScreen < 0) {
						setResult(RESULT_CANCELED);
						finish();
						return;
					}
			} else if(resultCode == RESULT_OK) {
				settingsScreen++;
			}
			
			if(this.settingsScreen < settingsActivities.size()) {
				Intent intent = new Intent(SettingsActivity.this,settingsActivities.get(this.settingsScreen));
				this.startActivityForResult(intent, 0);
			} else {
				finishConfig();
			}
		} else {
			// A result for any request code other than 0 also ends the wizard with RESULT_OK.
			setResult(RESULT_OK);
			finish();
			overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
		}
	}

	/**
	 * Called only once the index has run past the last screen: it stores completion before
	 * returning RESULT_OK.
	 */
	private void finishConfig() {
		setFirstConfigurationFinished();
		
		setResult(RESULT_OK);
		finish();
		overridePendingTransition(R.anim.abc_slide_in_top,
				R.anim.abc_slide_out_bottom);
	}

	@Override
	protected void onDestroy() {
		this.settingsActivities = null;
		super.onDestroy();
	}
	
	
	/**
	 * Keys "es", "ca" and "en" are checked as booleans in that order, so the first one set wins.
	 * Returns null when none is set or the application context is missing.
	 */
	public static String getSelectedLanguage() {
		String colorTeamHexa = null;
		Context context = MyApplication.getContext();
		if (context != null) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			boolean byDefault = false;

			if (pref.getBoolean(LANG_ES, byDefault)) {
				colorTeamHexa = LANG_ES;
			} else if (pref.getBoolean(LANG_CAT, byDefault)) {
				colorTeamHexa = LANG_CAT;
			} else if (pref.getBoolean(LANG_EN, byDefault)) {
				colorTeamHexa = LANG_EN;
			}
		}
		return colorTeamHexa;
	}

	/**
	 * Obtiene los scopes de los deportes seleccionados
	 * 
	 * @return String con los scopes separados por comas
	 */
	public static String getScopes() {
		// Example: with soccer and hockey enabled the builder holds "10,15,14,43,30,48,96," and
		// the last character is cut to drop the trailing comma. The club, fundacion and BARCA_20
		// scopes are always appended, so once a context exists the result is never empty.
		StringBuilder scopes = new StringBuilder();
		Context context = MyApplication.getContext();
		if (context != null) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			boolean byDefault = false;
			if (pref.getBoolean(SettingsActivity.SPORT_PREFIX + SettingsActivity.SOCCER, byDefault)) {
				scopes.append(SettingsActivity.SOCCER_SCOPES).append(",");
			}
			if (pref.getBoolean(
					SettingsActivity.SPORT_PREFIX + SettingsActivity.SOCCER_B,
					byDefault)) {
				scopes.append(SettingsActivity.SOCCER_B_SCOPES).append(",");
			}
			if (pref.getBoolean(SettingsActivity.SPORT_PREFIX + SettingsActivity.BASKET, byDefault)) {
				scopes.append(SettingsActivity.BASKET_SCOPE).append(",");
			}
			if (pref.getBoolean(SettingsActivity.SPORT_PREFIX + SettingsActivity.HANDBALL, byDefault)) {
				scopes.append(SettingsActivity.HANDBALL_SCOPE).append(",");
			}
			if (pref.getBoolean(SettingsActivity.SPORT_PREFIX + SettingsActivity.FIVE_A_SIDE_SOCCER,
					byDefault)) {
				scopes.append(SettingsActivity.FIVE_A_SIDE_SCOPE).append(",");
			}
			if (pref.getBoolean(SettingsActivity.SPORT_PREFIX + SettingsActivity.HOCKEY, byDefault)) {
				scopes.append(SettingsActivity.HOCKEY_SCOPE).append(",");
			}
			scopes.append(SettingsActivity.CLUB_SCOPE).append(",");
			scopes.append(SettingsActivity.FUNDACION_SCOPE).append(",");
			scopes.append(SettingsActivity.BARCA_20).append(",");

			if (scopes.length() > 0) {
				return scopes.substring(0, scopes.length() - 1).toString();
			}
		}

		// Reached only when there is no application context.
		return "";
	}

	
	/**
	 * True when at least one of the six sport keys is stored as true; the else-if chain stops at
	 * the first hit.
	 */
	public static boolean hasSportPreference() {
		boolean hasPreference = false;
		Context context = MyApplication.getContext();
		if (context != null) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			boolean byDefault = false;
			if (pref.getBoolean(SPORT_PREFIX + SettingsActivity.SOCCER, byDefault)) {
				hasPreference = true;
			} else if (pref.getBoolean(SPORT_PREFIX + SettingsActivity.SOCCER_B, byDefault)) {
				hasPreference = true;
			} else if (pref.getBoolean(SPORT_PREFIX + SettingsActivity.BASKET, byDefault)) {
				hasPreference = true;
			} else if (pref.getBoolean(SPORT_PREFIX + SettingsActivity.HANDBALL, byDefault)) {
				hasPreference = true;
			} else if (pref.getBoolean(SPORT_PREFIX + SettingsActivity.FIVE_A_SIDE_SOCCER, byDefault)) {
				hasPreference = true;
			} else if (pref.getBoolean(SPORT_PREFIX + SettingsActivity.HOCKEY, byDefault)) {
				hasPreference = true;
			}
		}
		return hasPreference;
	}

	/**
	 * Gets if the user selected a language or not
	 * 
	 * @return true if a language is selected, false else
	 */
	public static boolean hasLangPreference() {
		boolean hasPreference = false;
		Context context = MyApplication.getContext();
		if (context != null) {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			boolean byDefault = false;
			if (pref.getBoolean(LANG_ES, byDefault)) {
				hasPreference = true;
			} else if (pref.getBoolean(LANG_EN, byDefault)) {
				hasPreference = true;
			} else if (pref.getBoolean(LANG_CAT, byDefault)) {
				hasPreference = true;
			}
		}
		return hasPreference;
	}
	
	/**
	 * Uses its own preferences file, not the default one, with a key of the same name. commit
	 * writes synchronously, so hasBeenFinishedFirstConfiguration sees the flag right away.
	 */
	private void setFirstConfigurationFinished() {
		SharedPreferences prefFirstConfig = this.getSharedPreferences("HAS_FINISHED_FIRST_CONFIG", MODE_PRIVATE);
		prefFirstConfig.edit().putBoolean("HAS_FINISHED_FIRST_CONFIG", true).commit();
	}

	public static boolean hasBeenFinishedFirstConfiguration() {
		// Unlike the other helpers, this does not check MyApplication.getContext() for null.
		SharedPreferences prefFirstConfig = MyApplication.getContext().getSharedPreferences("HAS_FINISHED_FIRST_CONFIG", MODE_PRIVATE);
		return prefFirstConfig.getBoolean("HAS_FINISHED_FIRST_CONFIG", false);
		
	}

	/**
	 * Check if we should show the settings or not.
	 *
	 * @return true if we have to show settings, false else.
	 */
	public static boolean mustShowSettings() {
		// Mirrors the three checks in onCreate, so it is true exactly when onCreate would queue at
		// least one screen.
		return !SettingsActivity.hasLangPreference() || !SettingsActivity.hasSportPreference() || (!SettingsActivity.hasBeenFinishedFirstConfiguration());
	}

}
