/*
 * Shows a full-screen splash image while a ConnectTask logs the client in, then opens HomeActivity
 * once login is reported and no splash ad is on screen. On creation it first applies the language
 * preference; if that changes the locale, the activity finishes and relaunches itself with a blank
 * view instead of connecting. The home launch can be triggered by the logged message, by onResume
 * or by the ad going away, and homeScreenCalled limits it to one launch. The ad flag set in
 * onSplashAdShown holds back the logged message until onSplashAdGone clears it.
 */
package com.dalnoren.mcclient.activities.splash;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.android.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.advertisement.GetGatewayAdTask;
import com.dalnoren.mcclient.activities.advertisement.SplashAdManager;
import com.dalnoren.mcclient.activities.home.HomeActivity;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.adapters.advertisment.AdServerRule;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.statistics.MyClubStatisticsManager;
import com.dalnoren.mcclient.statistics.SendMyClubStatistics;
import com.dalnoren.mcclient.util.ConnectTask;
import com.dalnoren.mcclient.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SplashActivity extends AbstractActivity implements
		SplashAdManager.SplashAdListener, GetGatewayAdTask.GatewayAdReceiver {
	private static final String LOG_TAG = "SplashActivity";
	private ViewGroup screenView;
	private boolean connectInitiated = false;
	/**
	 * True between onSplashAdShown and onSplashAdGone; while set, the logged message does not open
	 * the home screen.
	 */
	private boolean instersticialAdShown = false;
	private ImageView imageView = null;
	private String splashUrl;
	private SplashAdManager splashAdManager = null;

	// Needed to avoid launching one homeActivity more than one time (when user
	// push back keys)
	boolean homeScreenCalled = false;

	// Applies the app language preference if it differs from the device language
	protected boolean changeToAppLanguage() {
		boolean result = false;

		String appLanguage = PreferencesUtils.getStringPreference(this,
				"LANGUAGE_PREFERENCE_PROP");
		Log.i(LOG_TAG, "App language is " + appLanguage);
		// The result is true only when a preference other than "DEVICE_LANGUAGE" is stored and
		// differs from the current default language. For example, "es" on an "en" default gives
		// true, and "en" on "en" gives false.
		if (!Utils.isStringVoid(appLanguage)
				&& !appLanguage.equals("DEVICE_LANGUAGE")) {
			// Set language
			String deviceLanguage = Locale.getDefault().getLanguage();

			if (!deviceLanguage.equals(appLanguage)) {
				Log.i(LOG_TAG,
						"XXXXXXXXXXXXXXX Changing language to  " + appLanguage);
				Locale appLoc = new Locale(appLanguage);
				// The default locale is changed as well as the resources, so a later call compares
				// against the new language and returns false.
				Locale.setDefault(appLoc);
				Configuration appConfig = new Configuration();
				appConfig.locale = appLoc;
				// Strings loaded from resources after this call use the app language.
				getBaseContext()
						.getResources()
						.updateConfiguration(
								appConfig,
								getBaseContext().getResources()
										.getDisplayMetrics());
				result = true;
			}
		}

		return result;
	}

	@Override
	protected View generateConcreteContent() {

		// ad manager initialization
		splashAdManager = new SplashAdManager(this.screenId, this, this);

		// Language configuration
		boolean hasChanged = changeToAppLanguage();

		View view;
		if (hasChanged) {
			// If language has been changed, activity must be restarted
			finish();
			startActivity(getIntent());
			// A blank view is returned because the method must still yield a view; the relaunched
			// instance builds the real layout.
			view = new View(this);
		} else {

			screenView = (ViewGroup) getLayoutInflater().inflate(
					R.layout.splash_layout, null);
			// This image is hidden while an ad view is added and shown again when the ad goes.
			imageView = (ImageView) screenView.findViewById(R.id.splashImage);

			(new ConnectTask(this, true)).execute();
			connectInitiated = true;
			splashUrl = PreferencesUtils.getStringPreference(this,
					"splashScreenUrl");

			view = screenView;

		}

		return view;

	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {
		return null;
	}

	@Override
	protected void handleDataMessage(Message msg) {
		// 9: protocol logged
		if (msg.what == MSG_C_PROTOCOL_LOGGED) {
			// With an ad on screen, the launch is left to onSplashAdGone, which checks the login
			// state itself.
			if (!instersticialAdShown) {
				// We are not showing the ad
				Log.i(LOG_TAG, "startHomeScreen after MSG_C_PROTOCOL_LOGGED");
				startHomeScreen();
			}
		}
	}

	private void startHomeScreen() {
		// When mustUpdate is true, no launch happens at all. The flag stops a second HomeActivity
		// when the logged message, onResume and the ad callback all fire.
		if (!AppController.getInstance().mustUpdate() && !homeScreenCalled) {
			// Check if is needed to change language
			changeToAppLanguage();

			homeScreenCalled = true;
			Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
			startActivity(intent);
			// Finishing here keeps the splash screen out of the back stack behind HomeActivity.
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Check that client is already logged (is running great) and start
		if (AppController.getInstance().isLogged()) {
			Log.i(LOG_TAG, "startHomeScreen after onResume");
			startHomeScreen();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		splashAdManager.onDestroy();
	}

	@Override
	protected boolean showTitle() {
		return false;
	}

	@Override
	protected boolean drawBackground() {
		return false;
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	@Override
	protected boolean showBottomAd() {
		return false;
	}

	@Override
	protected boolean showTopAd() {
		return false;
	}

	@Override
	protected String getSectionName() {
		// Fake, On this Activity we don't send navigation changes
		return "|f_basic/s_splash";
	}

	@Override
	protected String getNavigationPath() {
		return "f_basic/s_splash";
	}

	@Override
	protected boolean sendNavigationChange() {
		return false;
	}

	@Override
	protected boolean onBackKeyPressed() {
		// Instead of returning to the previous screen, the confirm dialog is
		// shown (dialog 5)
		changeToAppLanguage();
		// The language is reapplied before the dialog is built, so its text comes from the
		// app-language resources.
		myShowDialog(5);
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	protected void processSpecificAdvertisements() {
		splashAdManager.processSplashAdvertisements(this);
	}

	@Override
	protected List<Integer> getAdDestinations() {
		List<Integer> destinationIds = new ArrayList<Integer>();
		destinationIds.add(3);
		return destinationIds;
	}

	@Override
	public void showReceivedGatewayAd(AdServerRule adServerRule,
			int destination, int remoteErrorCode, String adServerError) {
		// An empty image URL means there is nothing to display. Statistics are sent with zero
		// values plus the remote error code and message, and the splash image stays visible.
		if (Utils.isStringVoid(adServerRule.getImageUrl())) {
			// No ad image, register statistics
			MyClubStatisticsManager statisticsManager = MyClubStatisticsManager
					.getInstance();
			String json = statisticsManager.getAdvertisingData(adServerRule, 0,
					0, remoteErrorCode, adServerError);
			SendMyClubStatistics streamingTask = new SendMyClubStatistics(this,
					1, json);
			streamingTask.execute();
		} else {
			View splashView = splashAdManager.getSplashGeneralViewerAd();
			splashView.setVisibility(View.VISIBLE);
			// The ad view takes the place of the splash image inside the inflated layout.
			imageView.setVisibility(View.GONE);
			screenView.addView(splashView);
			splashAdManager.showGeneralViewerSplashAd(adServerRule);
		}

	}

	@Override
	public void onSplashAdGone() {
		imageView.setVisibility(View.VISIBLE);
		// Cleared so that a logged message arriving later can open the home screen.
		instersticialAdShown = false;

		// Check that client is already logged (is running great) and start
		if (AppController.getInstance().isLogged()) {
			Log.i(LOG_TAG, "startHomeScreen after onDisappear");
			// Login may have finished while the ad was shown, and its message was ignored then, so
			// the check is made here.
			startHomeScreen();
		} else {
			// 4: progress dialog
			myShowDialog(4,
					getString(R.string.net_con_progress));
		}
	}

	@Override
	public void onSplashAdShown() {
		instersticialAdShown = true;
		// Dismisses a showing progress dialog so it does not cover the ad.
		myDismissDialog();

	}

	@Override
	protected String getSectionNameForHeader() {
		return "SPLASH";
	}
}
