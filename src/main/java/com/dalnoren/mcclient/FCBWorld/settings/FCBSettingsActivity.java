/*
 * Base screen for settings shown as a list of boolean preferences in the default shared
 * preferences, one checkbox per (key, label) pair from getData. onCreate builds the list with a
 * footer holding the done and back buttons; onResume takes one snapshot of the whole preferences
 * file per visit and registers for changes, so any write sets hasChanged. Each checkbox writes its
 * key at once and then calls the optional CheckChangeListener. If the screen finishes without
 * doneClicked, onPause restores the snapshot in stand-alone mode or empties the file otherwise, so
 * subclasses must set doneClicked before finishing to keep the changes.
 */
package com.dalnoren.mcclient.FCBWorld.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class FCBSettingsActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener{

	protected SettingsAdapter adapter;
	ListView list;
	/**
	 * Read from the "standAlone" extra; false when the intent carries no extras or the extra is
	 * missing.
	 */
	protected Boolean standAloneConfig;
	protected boolean doneClicked = false;
	/**
	 * Null until the first onResume of a visit, and restored from saved state on recreation so the
	 * snapshot survives rotation.
	 */
	private Map<String, ?> prevPreferences;
	/**
	 * Null until onResume or a restore sets it; set back to true by any preference write while the
	 * listener is registered.
	 */
	protected Boolean hasChanged;
	protected TextView txtDone;
	protected TextView txtBack;

	/**
	 * Assigned in onResume; subclass listeners that use it only run on user taps, after that.
	 */
	SharedPreferences sharedPreferences;
	
	private static final String SCREEN_PREFIX = "/configuracio/";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applied before the layout and strings below are loaded, so they come out in the chosen
		// language.
		FCBUtils.changeAppLanguage();
		overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);

		if (getIntent().getExtras() != null) 
			standAloneConfig = getIntent().getExtras().getBoolean("standAlone");
		else {
			standAloneConfig = false;
		}

		setContentView(R.layout.activity_settings);
		configureActionBar();
		// The footer is inflated without a parent, so its layout params are set by hand; a
		// ListView footer needs AbsListView.LayoutParams.
		LinearLayout doneLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.settings_button, null);
		txtDone = (TextView) doneLayout.findViewById(R.id.settings_txt_done);
		txtBack = (TextView) doneLayout.findViewById(R.id.settings_txt_back);
		txtBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// In stand-alone mode the footer shows only done.
		if(standAloneConfig) {
			txtBack.setVisibility(View.GONE);
		}
		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		doneLayout.setLayoutParams(new AbsListView.LayoutParams(params));
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(getTitleText());
		list = (ListView)findViewById(R.id.list);
		// The footer is added before setAdapter, which older ListView versions require.
		list.addFooterView(doneLayout);
		// getData runs here, inside the subclass's super.onCreate, so it must not depend on fields
		// that the subclass sets later in its own onCreate.
		adapter = new SettingsAdapter(FCBSettingsActivity.this, getData());
		list.setAdapter(adapter);
		// A screen recreated (rotated, or restored after the process died) keeps the snapshot
		// and the change flag of the visit.
		if (savedInstanceState != null) {
			prevPreferences = (Map<String, ?>) savedInstanceState.getSerializable("prevPreferences");
			hasChanged = savedInstanceState.getBoolean("hasChanged");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (prevPreferences != null) {
			// Copied into a HashMap, which is Serializable, to store the snapshot in the bundle.
			outState.putSerializable("prevPreferences", new HashMap<String, Object>(prevPreferences));
			// Saved only together with the snapshot; both are set at the same point in onResume,
			// so hasChanged is not null here.
			outState.putBoolean("hasChanged", hasChanged);
		}
	}

	@SuppressLint("NewApi")
	private void configureActionBar() {
		// The action bar is a view in the activity layout: the title reads Settings, the subtitle
		// is blank and the menu button is hidden.
		View actionbarLayout = findViewById(R.id.action_bar);
		((TextView) actionbarLayout.findViewById(R.id.action_bar_header_text1)).setText(R.string.Settings);
		((TextView) actionbarLayout.findViewById(R.id.action_bar_header_text2)).setText("");
		actionbarLayout.findViewById(R.id.action_bar_menu_button).setVisibility(View.GONE);
	}

	/**
	 * Redraws every row, and each row reads its value again from the preferences; used after a
	 * listener changes keys other than the one tapped.
	 */
	protected void refresh()
	{
		adapter.notifyDataSetChanged();
	};

	@Override
	protected void onResume() {
		super.onResume();
		
		sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Snapshot taken when the screen first shows, after the subclasses' defaults of onStart. A
		// pause that does not leave keeps it, so a rollback restores the state the user found.
		if (prevPreferences == null) {
			prevPreferences = sharedPreferences.getAll();
			hasChanged = false;
		}
		
		// Registered on every resume and unregistered on every pause, so only writes made while
		// the screen is in front set hasChanged.
		sharedPreferences.registerOnSharedPreferenceChangeListener(this);
		
		// For example, the alerts screen reports "/configuracio/alertes".
		MyApplication.setAnalyticsScreenVisit(SCREEN_PREFIX+getScreenName());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only leaving the screen undoes the toggles: a rotation, another activity on top or the
		// background keep them.
		if(!doneClicked && isFinishing()) {
			// The rollback rebuilds the file from the snapshot, with entries of every type: the
			// alerts' delete-all cutoff and what the rest of the app keeps there stay.
			if(standAloneConfig) { //we return to previous value
				if(prevPreferences!=null) {
					SharedPreferences.Editor prefEdit = sharedPreferences.edit();
					// Clearing and putting in one editor is safe because commit applies the clear
					// before the puts, so keys added during the visit disappear and every snapshot
					// entry comes back.
					prefEdit.clear();
					for(String key : prevPreferences.keySet()) {
						Object value = prevPreferences.get(key);
						if (value instanceof Boolean){
							Boolean boolValue = (Boolean)value;
							prefEdit.putBoolean(key, boolValue);
						} else if (value instanceof Long) {
							prefEdit.putLong(key, (Long) value);
						} else if (value instanceof String) {
							prefEdit.putString(key, (String) value);
						} else if (value instanceof Integer) {
							prefEdit.putInt(key, (Integer) value);
						} else if (value instanceof Float) {
							prefEdit.putFloat(key, (Float) value);
						} else if (value instanceof Set) {
							// Set entries from getAll are string sets, so the unchecked cast holds
							// for them.
							prefEdit.putStringSet(key, (Set<String>) value);
						}
					}
					prefEdit.commit();
				}
			}
			else { //if it is first configuration, we clear all
				// Outside stand-alone mode the whole default preferences file is emptied, not only
				// this screen's keys.
				sharedPreferences.edit().clear().commit();
			}
		}
		
		sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
	}

	/**
	 * Called after the adapter has committed the new value of the row's key.
	 */
	public interface CheckChangeListener {
		public void onCheckChange(String key, boolean isChecked);
	}


	/**
	 * Rows come from dataList through getCount and getView; the ArrayAdapter's own storage is left
	 * empty, and the resource id 0 is never used because getView inflates its own layout.
	 */
	private class SettingsAdapter extends ArrayAdapter<Pair<String, String>>{

		List<Pair<String, String>> dataList;
		private LayoutInflater inflater;
		SharedPreferences preferences;

		public SettingsAdapter(Context context, List<Pair<String, String>> data) {
			super(context, 0);
			inflater = LayoutInflater.from(context);
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
			this.dataList = data;
		}


		@Override
		public int getCount() {
			return dataList.size();
		}

		/**
		 * A single listener; each addCheckChangeListener call replaces the previous one.
		 */
		CheckChangeListener checkListener;

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;         
			// Inflated views keep their child views in a ViewHolder tag, so a recycled row skips
			// the findViewById calls.
			if ( convertView == null ){
				convertView = inflater.inflate(R.layout.checkbox_preference_layout, parent, false);

				holder = new ViewHolder();
				holder.prefText = (TextView) convertView.findViewById(R.id.title);
				holder.prefCheckBox = (CheckBox) convertView.findViewById(R.id.checkbox);
				holder.layout =  (RelativeLayout) convertView.findViewById(R.id.checkbox_preference_layout);
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}

			final Pair<String, String> data = dataList.get(position);

			if(data!=null) {
				final CheckBox checkBox = holder.prefCheckBox;
				holder.prefText.setText(data.second);

				// Tapping the label or the row flips the box, which fires the checked listener
				// below and so writes the preference.
				holder.prefText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						checkBox.setChecked(!checkBox.isChecked());
					}
				});
				holder.layout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						checkBox.setChecked(!checkBox.isChecked());
					}
				});

				// A recycled row still holds the listener of its earlier key; it is dropped before the
				// box is set. A key that is absent reads as unchecked.
				checkBox.setOnCheckedChangeListener(null);
				boolean preferenceValue = preferences.getBoolean(data.first, false);
				if(preferenceValue) { //preference from disk
					checkBox.setChecked(true);
				}
				else {
					checkBox.setChecked(false);
				}
				checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						Log.i("FCB", "Changed to : " + isChecked);
						// commit writes synchronously, so the new value is already stored when
						// checkListener runs and, for example, reads other keys or calls refresh.
						preferences.edit().putBoolean(data.first, isChecked).commit();
						if(checkListener!=null)
							checkListener.onCheckChange(data.first, isChecked);
					}
				});
			}
			return convertView;
		}

		private class ViewHolder {
			TextView prefText;
			CheckBox prefCheckBox;
			RelativeLayout layout;
		}
	}
	
	/**
	 * The adapter is created in onCreate, so this must be called after super.onCreate.
	 */
	public void addCheckChangeListener(CheckChangeListener listener) {
		adapter.checkListener = listener;
	}
	
	/**
	 * Called once, in onCreate; each pair is (preference key, row label).
	 */
	protected abstract List<Pair<String, String>> getData();
	
	protected abstract String getScreenName();

	protected abstract String getTitleText();
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// Any key in the file counts, not only this screen's rows.
		hasChanged = true;
	}
	
	@Override
	public void onBackPressed() {
		// Back leaves the screen without done, so onPause undoes its changes. In stand-alone mode
		// the result is RESULT_OK.
		if(standAloneConfig) {
			setResult(RESULT_OK);
		}
		else {
			// Outside stand-alone mode the result code is -2.
			setResult(-2);
		}
		// super.onBackPressed finishes the activity, so onPause sees isFinishing with doneClicked
		// false and undoes the visit.
		super.onBackPressed();
		overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
	}
}
