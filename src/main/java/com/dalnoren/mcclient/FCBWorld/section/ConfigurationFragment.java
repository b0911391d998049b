package com.dalnoren.mcclient.FCBWorld.section;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.FCBWorld.FCBFragment;
import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.settings.AlertsSettingsActivity;
import com.dalnoren.mcclient.FCBWorld.settings.LangSettingsActivity;
import com.dalnoren.mcclient.FCBWorld.settings.SportSettingsActivity;

/**
 * 
 * Fragment with the settings menu
 *
 */

public class ConfigurationFragment extends FCBFragment {

	private static final String SCREEN_NAME = "/configuracio";
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View container_view =  inflater.inflate(R.layout.fragment_configuration, container, false);
		recoverView(container_view);
		return container_view;
	}

	/**
	 * Wires the three settings rows. Each row opens its settings screen with request code 0.
	 */
	private void recoverView(View view){
		
		
		RelativeLayout language_row = (RelativeLayout)view.findViewById(R.id.conf_lang_layout);
		language_row.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Started through the hosting activity rather than the fragment, so the result
				// arrives in ConfigurationActivity.onActivityResult with request code 0.
				Intent intent = new Intent(getActivity(), LangSettingsActivity.class);
				
				//Use this flag to know if this activity starts on its own or have a parent activity which uses its onActivityResult callback.
				intent.putExtra("standAlone", (Boolean)true); 
				((AppCompatActivity) getActivity()).startActivityForResult(intent, 0);
				
			}
		});      


		RelativeLayout sport_row = (RelativeLayout)view.findViewById(R.id.conf_sports_layout);
		sport_row.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				
				
				// Same flag and request code as the language row, so one handler covers both.
				Intent intent = new Intent(getActivity(), SportSettingsActivity.class);
				
				//Use this flag to know if this activity starts on its own or have a parent activity which uses its onActivityResult callback.
				intent.putExtra("standAlone", (Boolean)true);
				((AppCompatActivity) getActivity()).startActivityForResult(intent, 0);


			}
		});      


		RelativeLayout notifications_row = (RelativeLayout)view.findViewById(R.id.conf_alerts_layout);
		notifications_row.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same flag and request code as the other rows, so one handler covers all three.
				Intent intent =  new Intent(getActivity(), AlertsSettingsActivity.class);

				//Use this flag to know if this activity starts on its own or have a parent activity which uses its onActivityResult callback.
				intent.putExtra("standAlone", (Boolean)true);

				((AppCompatActivity) getActivity()).startActivityForResult(intent, 0);


			}
		});      



	}

	
	
	/**
	 * Reloads the labels and heading from resources after a language change. getView() must be
	 * non-null, so call this only after onCreateView.
	 */
	public void refreshTexts(){

		   TextView lang    = (TextView)getView().findViewById(R.id.conf_lang_text);
		   TextView sports  = (TextView)getView().findViewById(R.id.conf_sports_text);
		   TextView alerts  = (TextView)getView().findViewById(R.id.conf_alerts_text);
		   
		   
		   lang.setText(R.string.Language);
		   sports.setText(R.string.Sports);
		   alerts.setText(R.string.Alerts);
	
		
		   this.setHeading(R.string.Settings);	
	
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The heading is set again on every start, so it follows the current language.
		setHeading(R.string.Settings);
		
	}
	
	
	@Override
	public void onResume() {
		super.onResume();

		// A screen visit is logged on each resume, not only on first creation.
		MyApplication.setAnalyticsScreenVisit(SCREEN_NAME);

	}
}
