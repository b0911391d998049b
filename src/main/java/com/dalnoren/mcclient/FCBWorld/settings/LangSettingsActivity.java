/*
 * Lets the user pick the app language from three boolean preferences keyed "ca", "es" and "en".
 * When SettingsActivity reports no language preference, onStart sets the device language to true,
 * or "en" if the device language is not one of the three. Checking a row clears the other two
 * keys, so at most one stays true. Done requires a selected language, applies it through FCBUtils
 * and returns a "hasChangeLang" extra; Back only works in stand-alone mode.
 */
package com.dalnoren.mcclient.FCBWorld.settings;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import java.util.ArrayList;
import java.util.List;

public class LangSettingsActivity extends FCBSettingsActivity {

	private static final String SCREEN_NAME = "idioma";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init();
	}

	private void init() {
		// Back is hidden whatever the mode.
		txtBack.setVisibility(View.GONE);

		Resources res = getResources();
		txtDone.setText(res.getString(standAloneConfig ? R.string.Accept : R.string.Next));
		txtDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unchecking the only selected row leaves no language, so done shows a toast and
				// stays until one is checked.
				if(SettingsActivity.getSelectedLanguage()!=null) {
					doneClicked = true;
					Intent intent = new Intent();
					intent.putExtra("hasChangeLang", hasChanged);
					// The chosen language is applied before finish, while the result is still
					// being prepared.
					FCBUtils.changeAppLanguage();
					// RESULT_OK when SettingsActivity reports no language preference,
					// RESULT_FIRST_USER otherwise.
					setResult(!SettingsActivity.hasLangPreference()?RESULT_OK:RESULT_FIRST_USER, intent);
					finish();
					overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
				}
				else
					Toast.makeText(LangSettingsActivity.this, R.string.must_choose_a_language, Toast.LENGTH_SHORT).show();
			}
		});
		// only one language can be selected at a time
		addCheckChangeListener(new CheckChangeListener() {
			@Override
			public void onCheckChange(String key, boolean isChecked) {
				if(isChecked){
					// For example, checking "ca" has already stored ca=true in the adapter; this
					// listener then writes es=false and en=false.
					if (!key.equals("es"))
						sharedPreferences.edit().putBoolean("es", false).commit();
					if (!key.equals("ca"))
						sharedPreferences.edit().putBoolean("ca", false).commit();
					if (!key.equals("en"))
						sharedPreferences.edit().putBoolean("en", false).commit();
					
					// The other rows still show their old boxes until the list is redrawn from the
					// preferences.
					refresh();
				}
			}
		});
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs before onResume, so the seeded language is part of the snapshot a rollback
		// restores. A device language of "fr" seeds "en".
		if(!SettingsActivity.hasLangPreference()) {
			String defLang = getResources().getConfiguration().locale.getLanguage();
			if(defLang==null || !(defLang.equals("es") || defLang.equals("ca") || defLang.equals("en")))
				defLang = "en";
			PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(defLang, true).commit();
		}
	}
	
	@Override
	protected String getTitleText() {
		return getString(R.string.Choose_the_app_language);
	}

	@Override
	protected List<Pair<String, String>> getData() {
		List<Pair<String, String>> data = new ArrayList<Pair<String,String>>();
		// Rows show in this order: ca, es, en.
		data.add(new Pair<String, String>("ca", getString(R.string.Catalonian)));
		data.add(new Pair<String, String>("es", getString(R.string.Spanish)));
		data.add(new Pair<String, String>("en", getString(R.string.English)));
		return data;
	}

	@Override
	protected String getScreenName() {
		return SCREEN_NAME;
	}

	@Override
	public void onBackPressed() {
		// Outside stand-alone mode Back is ignored, so done is the only way to leave; in
		// stand-alone mode the base class sets RESULT_OK and finishes.
		if(standAloneConfig)
			super.onBackPressed();
	}
}
