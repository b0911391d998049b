/*
 * Builds the settings screen: entries for profile, device change and terms, plus optional alerts
 * and language sections. Whether those two sections appear is controlled by boolean resources.
 * Picking a new language stores it and applies the locale. The activity then finishes and restarts
 * with RECONNECT_PARAM set. The restarted instance sees the flag, clears it, closes the connection
 * and connects again. The session flag LANGUAGE_CHANGED_VAR is set and the ticket, competition,
 * club and news caches are cleared.
 */
package com.dalnoren.mcclient.activities.settings;

import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.htmlservices.BaseHTMLServiceActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.club.ClubController;
import com.dalnoren.mcclient.adapters.competitions.CompetitionsDataController;
import com.dalnoren.mcclient.adapters.newsSP.NewsSPController;
import com.dalnoren.mcclient.adapters.tickets.TicketsController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.CommonUtils;
import com.dalnoren.mcclient.util.PreferencesUtils;
import com.dalnoren.mcclient.view.ListSelectorView;
import com.dalnoren.mcclient.view.SelectorListAdapter;
import com.dalnoren.mcclient.view.SelectorView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Each panel's target activity class name is read from resources and loaded reflectively, so
 * screens can be swapped without code changes.
 */
public class BaseSettingsActivity extends CommonAbstractActivity {
	
	private LinearLayout profilePanel = null;
	private LinearLayout changeDevicePanel = null;
	
	/**
	 * Language codes indexed like the spinner items, so the settings_languages and languages
	 * arrays must have the same length and order.
	 */
	String[] LANGUAGES = null;
	
	/**
	 * Intent extra that is true only on the instance started by a language change, telling it to
	 * reconnect.
	 */
	private static final String RECONNECT_PARAM = "RECONNECT_PARAM";
	
	
	@Override
	protected View generateConcreteContent() {
		
		// LANGUAGES is reloaded on every content build, so index 0 is always the sentinel before
		// any lookup.
		LANGUAGES = getResources().getStringArray(R.array.languages);
		// Slot 0 becomes the sentinel meaning follow the device language, which is also the stored
		// value when no preference exists.
		LANGUAGES[0] = "DEVICE_LANGUAGE";
		
		ScrollView mainContainerPanel = (ScrollView) View.inflate(this, R.layout.settings_screen_layout, null);
		LinearLayout panel = (LinearLayout)mainContainerPanel.findViewById(R.id.mainPanel);
		profilePanel = (LinearLayout) panel.findViewById(R.id.profilePanel);
		TextView title = (TextView) profilePanel.findViewById(R.id.title);
		title.setText(getString(R.string.user_profile_title));
		TextView subtitle = (TextView) profilePanel.findViewById(R.id.subtitle);
		subtitle.setText(getString(R.string.user_profile_subtitle));
		ImageView icon = (ImageView) profilePanel.findViewById(R.id.icon);
		icon.setImageResource(R.drawable.user_profile_icon);
		profilePanel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					
				// A missing or unloadable class is caught below and only logged and shown as a
				// toast, so a bad resource value never crashes the screen.
				String activityClassStr = getResources().getString(R.id.setProfileActivityClass);
				
				try {
					Class<?> activityClass = Class.forName(activityClassStr);
				
					Intent intent = new Intent(v.getContext(),activityClass);		
					// Passes this screen's navigation path so the profile screen knows where it
					// was opened from; the other panels pass nothing.
					intent.putExtra("previous_section", getNavigationPath());
					startActivity(intent);
					
				} catch (Exception e) {
					
					Log.e(getClass().getName(), "Error getting the connection class", e);
					Toast.makeText(BaseSettingsActivity.this, "Error getting the connection class", Toast.LENGTH_SHORT).show();
			
				}
		 	

			}
		});
		
		
		changeDevicePanel = (LinearLayout) panel.findViewById(R.id.changeDevicePanel);
		TextView changeDeviceTitle = (TextView) changeDevicePanel.findViewById(R.id.title);
		changeDeviceTitle.setText(getString(R.string.change_device_title));
		TextView changeDeviceSubtitle = (TextView) changeDevicePanel.findViewById(R.id.subtitle);
		changeDeviceSubtitle.setText(getString(R.string.change_device_subtitle));
		ImageView changeDeviceIcon = (ImageView) changeDevicePanel.findViewById(R.id.icon);
		changeDeviceIcon.setImageResource(R.drawable.change_device_icon);
		changeDevicePanel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					
				String activityClassStr = getResources().getString(R.id.changeDeviceActivityClass);
				
				try {
					Class<?> activityClass = Class.forName(activityClassStr);
				
					Intent intent = new Intent(v.getContext(),activityClass);		
					startActivity(intent);
					
				} catch (Exception e) {
					
					Log.e(getClass().getName(), "Error getting the  class "+activityClassStr, e);
					Toast.makeText(BaseSettingsActivity.this, "Error getting the  class"+activityClassStr, Toast.LENGTH_SHORT).show();
			
				}
		 	

			}
		});
	
		// When false, the whole alerts container is hidden instead of only its inner panel.
		boolean isAlertActivityEnabled = getResources().getBoolean(R.id.isAlertSettingsEnabled);
		
		if (isAlertActivityEnabled){
			LinearLayout alertsPanel = (LinearLayout) panel.findViewById(R.id.alertsPanel);
			TextView alertsTitle = (TextView) alertsPanel.findViewById(R.id.title);
			alertsTitle.setText(getString(R.string.settings_alerts_title));
			TextView alertsSubtitle = (TextView) alertsPanel.findViewById(R.id.subtitle);
			alertsSubtitle.setText(getString(R.string.settings_alerts_description));
			ImageView alertsIcon = (ImageView) alertsPanel.findViewById(R.id.icon);
			alertsIcon.setImageResource(R.drawable.alerts_icon);
			alertsPanel.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
						
					String activityClassStr = getResources().getString(R.id.alertsSettingsActivityClass);
					
					try {
						Class<?> activityClass = Class.forName(activityClassStr);
					
						Intent intent = new Intent(v.getContext(),activityClass);		
						startActivity(intent);
						
					} catch (Exception e) {
						
						Log.e(getClass().getName(), "Error getting the  class "+activityClassStr, e);
						Toast.makeText(BaseSettingsActivity.this, "Error getting the  class"+activityClassStr, Toast.LENGTH_SHORT).show();
				
					}
			 	

				}
			});
		}else{
			LinearLayout alertsPanel = (LinearLayout) panel.findViewById(R.id.alertsPanelContainer);
			alertsPanel.setVisibility(View.GONE);
		}
		
		
		boolean isChangeLanguageEnabled = getResources().getBoolean(R.id.isChangeLanguageEnabled);
		
		if (isChangeLanguageEnabled){
			// Display names shown in the spinner; the chosen position is then used as an index
			// into LANGUAGES.
			List<String> langList = Arrays.asList(getResources().getStringArray(R.array.settings_languages));
			
			LinearLayout languagePanel = (LinearLayout) panel.findViewById(R.id.languageConfPanel);
			
			ListSelectorView languagesList =(ListSelectorView) languagePanel.findViewById(R.id.languagesList);
			
			// Language selector: changing the selection switches the app language
			SelectorView spinner = (SelectorView) languagePanel.findViewById(R.id.languageSpinner);
			spinner.setDropDownListView(null, languagesList, new SelectorListAdapter(langList, this));
			
			spinner.setOnItemClickListener(new SelectorView.ElementSelectedListener() {
				
				@Override
				public void onSelectedElement(int position) {
					
					Log.i("DDDDDDDDDDDDDDDDDDDDDDDD", "onItemClick CALLED on item"+position);
					
					
					// Example: with LANGUAGES {DEVICE_LANGUAGE, es, en}, position 2 selects "en".
					String selectedLanguage = LANGUAGES[position];
					String appLanguage = PreferencesUtils.getStringPreference(BaseSettingsActivity.this, "LANGUAGE_PREFERENCE_PROP" );
					
					// Choosing the language that is already stored does nothing, so no restart or
					// cache clearing happens.
					if (!selectedLanguage.equals(appLanguage)){
						
						// Store the selected language
						PreferencesUtils.setPreferenceValue( BaseSettingsActivity.this, "LANGUAGE_PREFERENCE_PROP",selectedLanguage );
						
						
						// The sentinel is stored as the preference, but the locale needs a real
						// code, taken from the session value holding the device language.
						if (selectedLanguage.equals("DEVICE_LANGUAGE")){
							selectedLanguage = (String)CommonAbstractActivity.getSessionVariables().get("DEVICE_CONFIGURED_LANGUAGE_VAR");
						}
						
						
						// The default locale is set and resource configuration updated before the
						// restart, so the new instance loads strings in the chosen language.
						Locale appLoc = new Locale(selectedLanguage);
						Locale.setDefault(appLoc);
						Configuration appConfig = new Configuration();
						appConfig.locale = appLoc;
						getBaseContext().getResources().updateConfiguration(appConfig, getBaseContext().getResources().getDisplayMetrics()); 
						
						// The extra is added to the same intent that is relaunched, so the new
						// instance receives RECONNECT_PARAM true.
						finish();
						getIntent().putExtra(RECONNECT_PARAM, true);
						
						startActivity(getIntent());
					
						// Cached data was loaded in the previous language, so it is dropped to
						// force fresh requests.
						CommonAbstractActivity.getSessionVariables().put("LANGUAGE_CHANGED_VAR", true);
			            
						//We clear the cache
						TicketsController.getInstance().clearCache();
			            CompetitionsDataController.getInstance().clearCache();
			            ClubController.getInstance().clearCache();
		               	NewsSPController.getInstance().clearCache();
					}
				}
			});
			
			// Position 0, the device-language entry, is the default when no preference is stored.
			int position = 0;
			String appLanguage = PreferencesUtils.getStringPreference(BaseSettingsActivity.this, "LANGUAGE_PREFERENCE_PROP" );

			// On first run the sentinel is saved, so later reads and comparisons see a stored
			// value.
			if ((Utils.isStringVoid(appLanguage))){
				PreferencesUtils.setPreferenceValue( this, "LANGUAGE_PREFERENCE_PROP","DEVICE_LANGUAGE" );
			}else{
				// Returns -1 when the stored code is not in LANGUAGES.
				position = getLanguagePosition(appLanguage);
			}
			
			spinner.setSelection(position);
			
			//Check if we have to re-execute the connection
			if (getIntent().getBooleanExtra(RECONNECT_PARAM, false)){
				
				// The flag is removed before reconnecting, so rebuilding this instance from the
				// same intent does not reconnect again.
				getIntent().removeExtra(RECONNECT_PARAM);
				AppController.getInstance().closeConnection();
				launchConnectTask();

			}
		}else{
			LinearLayout alertsPanel = (LinearLayout) panel.findViewById(R.id.languagesPanelContainer);
			alertsPanel.setVisibility(View.GONE);
		}
	
		
		getResources().getString(R.string.net_conf_brand);
		
		LinearLayout termsAndConditionsPanel = (LinearLayout) panel.findViewById(R.id.termsAndConditionsPanel);
		TextView termsTitle = (TextView) termsAndConditionsPanel.findViewById(R.id.title);
		termsTitle.setText(getString(R.string.settings_terms_title));
		ImageView termsIcon = (ImageView) termsAndConditionsPanel.findViewById(R.id.icon);
		termsIcon.setImageResource(R.drawable.policy_privacy_icon);
		termsAndConditionsPanel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Opens the terms page in the embedded HTML screen, with the URL chosen by the
				// current app language.
				Intent i = new Intent(BaseSettingsActivity.this, BaseHTMLServiceActivity.class);
				i.putExtra("navigationSection", "embebbed_www");
		
				String lang = CommonUtils.getAppLanguage(BaseSettingsActivity.this);
			
				// Spanish, Catalan and Valencian all use the Spanish terms URL; English uses its
				// own.
				if (lang.equals("es")){
					i.putExtra("serviceUrl", getString(R.id.terms_and_conditions_url_es));	
				}else if (lang.equals("en")){
					i.putExtra("serviceUrl", getString(R.id.terms_and_conditions_url_en));
				}else if (lang.equals("ca")){
					i.putExtra("serviceUrl", getString(R.id.terms_and_conditions_url_es));
				}else if (lang.equals("va")){
					i.putExtra("serviceUrl", getString(R.id.terms_and_conditions_url_es));
				}
				
				i.putExtra("service", "terms");
				startActivity(i);

			}
		});
		
		return mainContainerPanel;
	}
	
	/**
	 * Linear search through LANGUAGES that returns the first exact match, or -1 if none matches.
	 */
	private int getLanguagePosition(String language){
		
		int position = -1;
		
		for (int i = 0; i<LANGUAGES.length; i++){
			
			if (LANGUAGES[i].equals(language)){
				
				position = i;
				break;
			}
			
		}
		
		
		return position;
	}
	
	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.settings_title);
	}

	@Override
	protected String getNavigationPath() {
		// Also sent as previous_section when the profile screen is opened.
		return "f_settings/s_main";
	}

}
